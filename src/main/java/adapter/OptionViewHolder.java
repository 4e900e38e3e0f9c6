package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemClickCallback;

/**
 * option starts null and must be assigned after construction, before anyone uses it.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public ItemClickCallback option;

    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
