/*
 * Holds an ad row's container and text label; the constructor assigns neither field, so both stay
 * null until set.
 */
package adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AdLabelViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;
    public TextView adLabel;

    public AdLabelViewHolder(View view) {
        super(view);
    }
}
