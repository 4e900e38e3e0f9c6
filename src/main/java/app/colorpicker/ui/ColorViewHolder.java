/*
 * Holds the root view and binding of one color row in ColorListAdapter, together with the adapter
 * its click listeners act on.
 */
package app.colorpicker.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ItemBinding;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used by onBindViewHolder to build the row and action-view listeners.
     */
    public final ColorListAdapter owner;
    public final ItemBinding binding;

    public ColorViewHolder(ColorListAdapter mAdapter, ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.owner = mAdapter;
        this.binding = binding;
    }
}
