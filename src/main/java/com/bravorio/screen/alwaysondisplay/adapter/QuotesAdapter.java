/*
 * Binds an array of quote strings to chip rows. A tap hands the chip's exact string to the
 * callback, with no position passed.
 */
package com.bravorio.screen.alwaysondisplay.adapter;

import always.on.display.amoled.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.screen.alwaysondisplay.interfaces.ActivityCallback;

/**
 * Quote chips of the text editor; a tap passes the quote to the editor.
 */
public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ChipViewHolder> {
    public final String[] quotes;
    public final ActivityCallback callback;

    public QuotesAdapter(String[] quotes, ActivityCallback callback) {
        this.quotes = quotes;
        this.callback = callback;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.brav_item_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        String quote = this.quotes[position];
        holder.text.setText(quote);
        // The lambda captures the quote read at bind time, so a recycled chip sends the text of
        // its current row.
        holder.itemView.setOnClickListener(v -> this.callback.onQuoteSelected(quote));
    }

    @Override
    public int getItemCount() {
        return this.quotes.length;
    }

    /**
     * This holder is shared: the date format and font adapters reuse it for their chips and rely
     * on the txtChip view in brav_item_chip.
     */
    public static class ChipViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ChipViewHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.txtChip);
        }
    }
}
