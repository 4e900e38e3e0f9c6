/*
 * Holds a native ad row's container, whose background HolderDrawableTarget sets once Glide loads a
 * drawable.
 */
package adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AdBackgroundViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;

    public AdBackgroundViewHolder(View view) {
        super(view);
    }
}
