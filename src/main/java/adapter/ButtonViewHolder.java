/*
 * View holder for a media row. It looks up a left container, a remove container and a title label
 * in the inflated row. Taps on the remove container go to a ClickDispatcher built with code 1, the
 * adapter and this holder. Taps anywhere else on the row go to the adapter's selection listener,
 * together with the row's current adapter position.
 */
package adapter;

import app.ads.ClickDispatcher;
import listeners.ItemClickListener;

import app.gallery.MediaAdapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

public final class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FrameLayout leftContainer;
    public final FrameLayout removeContainer;
    public final TextView label;
    public final MediaAdapter adapter;

    public ButtonViewHolder(MediaAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View leftView = itemView.findViewById(R.id.left_container);
        this.leftContainer = (FrameLayout) leftView;
        View removeView = itemView.findViewById(R.id.remove_container);
        this.removeContainer = (FrameLayout) removeView;
        View titleView = itemView.findViewById(R.id.photo_title);
        this.label = (TextView) titleView;
        FrameLayout removeContainer = this.removeContainer;
        removeContainer.setOnClickListener(new ClickDispatcher(1, adapter, this));
        // selectedPosition is read only here, at construction. 8 is View.GONE, which hides the
        // remove container and frees its space.
        if (adapter.selectedPosition == 0) {
            removeContainer.setVisibility(8);
        }
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // selection is cast at tap time, so the listener set at that moment is used. When none is
        // set, the tap is ignored.
        ItemClickListener listener = (ItemClickListener) this.adapter.selection;
        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), view);
        }
    }
}
