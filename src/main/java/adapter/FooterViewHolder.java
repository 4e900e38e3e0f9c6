/*
 * Plain holder for the non-selectable row at position 0. It wraps the inflated view and adds no
 * behaviour.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
