/*
 * A Glide target that puts a loaded Drawable on the background of an AdBackgroundViewHolder's
 * container.
 */
package adapter;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

// Sets a loaded drawable as the background of the holder's container.
public final class HolderDrawableTarget extends CustomTarget<Drawable> {

    public final RecyclerView.ViewHolder holder;

    public HolderDrawableTarget(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The holder is cast to AdBackgroundViewHolder, so passing any other holder type throws
     * ClassCastException when the image arrives.
     */
    @Override
    public final void onResourceReady(Drawable obj, Transition transition) {
        Drawable resource = (Drawable) obj;
        ((AdBackgroundViewHolder) this.holder).adContainer.setBackground(resource);
    }

    /**
     * Does nothing on clear, so the last drawable stays as the container's background.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
