/*
 * Holder for a language row; binding starts null and must be set before LanguageClickListener uses
 * it.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.LanguageItemBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public LanguageItemBinding binding;

    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
