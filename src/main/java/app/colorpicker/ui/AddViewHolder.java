/*
 * Holds the root view and binding of the add item shown after the last color in ColorListAdapter,
 * together with the adapter that owns it.
 */
package app.colorpicker.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.AddItemBinding;

public final class AddViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passed to ActionClickListener when the add row is bound.
     */
    public final ColorListAdapter owner;
    public final AddItemBinding binding;

    public AddViewHolder(ColorListAdapter mAdapter, AddItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.owner = mAdapter;
        this.binding = binding;
    }
}
