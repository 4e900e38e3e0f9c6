/*
 * Holds a native ad row's frame and placeholder label, which ClockListAdapter.onCreateViewHolder
 * looks up and assigns.
 */
package adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;
    public TextView adLabel;

    public AdViewHolder(View view) {
        super(view);
    }
}
