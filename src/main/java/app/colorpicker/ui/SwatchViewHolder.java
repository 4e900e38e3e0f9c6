/*
 * Holds the root view and binding of one swatch row, together with the SwatchAdapter it is bound
 * by.
 */
package app.colorpicker.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ItemBinding;

public final class SwatchViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read during binding for the colors list, selectedIndex and the click listener target.
     */
    public final SwatchAdapter owner;
    public final ItemBinding binding;

    public SwatchViewHolder(SwatchAdapter mAdapter, ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.owner = mAdapter;
        this.binding = binding;
    }
}
