/*
 * Popup-menu handler that removes an EdgeItemViewHolder's row from its EdgeModelAdapter's items
 * and notifies the adapter. If the adapter's listener is set, it is then called with the anchor
 * view, the removed position and code 0. Both variants read the position once before removing, so
 * the notify call and the callback see the same index. The variants differ only in what happens
 * after removal and in how errors are handled. Every menu item triggers the same removal.
 */
package adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import listeners.ItemClickListener;

public final class RemoveMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int variant;
    public final EdgeModelAdapter adapter;
    public final EdgeItemViewHolder viewHolder;
    public final View anchorView;

    public RemoveMenuListener(EdgeModelAdapter adapter, EdgeItemViewHolder viewHolder, View anchorView, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        switch (this.variant) {
            case 0: {
                EdgeModelAdapter adapter = this.adapter;
                EdgeItemViewHolder holder = this.viewHolder;
                View view = this.anchorView;
                int position = holder.getAdapterPosition();
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
                ItemClickListener itemClickListener = adapter.listener;
                if (itemClickListener != null) {
                    itemClickListener.onItemMenuAction(view, position, 0);
                }
                return true;
            }
            default: {
                EdgeModelAdapter adapter = this.adapter;
                EdgeItemViewHolder holder = this.viewHolder;
                View view = this.anchorView;
                // In the default variant, any exception is dropped without logging and the click
                // is still reported as handled. If the removal throws, the listener is not called.
                try {
                    int position = holder.getAdapterPosition();
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                    // After the item-removed notice, the default variant also asks for a full
                    // rebind, so every visible row is redrawn at its new position.
                    adapter.notifyDataSetChanged();
                    ItemClickListener itemClickListener = adapter.listener;
                    if (itemClickListener != null) {
                        itemClickListener.onItemMenuAction(view, position, 0);
                    }
                } catch (Exception e) {
                }
                return true;
            }
        }
    }
}
