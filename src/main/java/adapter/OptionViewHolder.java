/*
 * Holder for a text option row; its option binding starts null and must be assigned before use.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import views.TextItemBinding;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public TextItemBinding option;

    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
