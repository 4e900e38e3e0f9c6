/*
 * Popup-menu handler that deletes a ButtonViewHolder's row from its MediaAdapter's items and
 * notifies the adapter. It then reports the action to the adapter's selection listener, passing
 * the anchor view and code 0. The variant decides how the holder position maps to a list index:
 * variant 0 subtracts one, and any other value uses the position directly. The clicked MenuItem is
 * never inspected, so every item in the menu leads to the same removal.
 */
package adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.gallery.MediaAdapter;
import listeners.ItemClickListener;

public final class ItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int variant;
    public final MediaAdapter adapter;
    public final ButtonViewHolder holder;
    public final View anchorView;

    public ItemMenuListener(MediaAdapter adapter, ButtonViewHolder holder, View anchorView, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.holder = holder;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // Example: holder position 3 removes items[2] in variant 0, and items[3] in the default
        // branch.
        switch (this.variant) {
            case 0: {
                MediaAdapter adapter = this.adapter;
                ItemClickListener listener = (ItemClickListener) adapter.selection;
                ButtonViewHolder holder = this.holder;
                View view = this.anchorView;
                try {
                    // In this variant the item index is one less than the adapter position.
                    adapter.items.remove(holder.getAdapterPosition() - 1);
                    // The position is read again after the removal instead of being cached. The
                    // notify call and the callback get whatever getAdapterPosition returns at that
                    // moment.
                    adapter.notifyItemRemoved(holder.getAdapterPosition());
                    if (listener != null) {
                        listener.onItemMenuAction(view, holder.getAdapterPosition(), 0);
                    }
                } catch (Exception e) {
                    // On any failure, such as an out-of-range index, the listener is still told
                    // about the action.
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onItemMenuAction(view, holder.getAdapterPosition(), 0);
                    }
                }
                // Both branches report the menu click as handled.
                return true;
            }
            default: {
                MediaAdapter adapter = this.adapter;
                ItemClickListener listener = (ItemClickListener) adapter.selection;
                ButtonViewHolder holder = this.holder;
                View view = this.anchorView;
                try {
                    adapter.items.remove(holder.getAdapterPosition());
                    adapter.notifyItemRemoved(holder.getAdapterPosition());
                    if (listener != null) {
                        listener.onItemMenuAction(view, holder.getAdapterPosition(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onItemMenuAction(view, holder.getAdapterPosition(), 0);
                    }
                }
                return true;
            }
        }
    }
}
