/*
 * Lists font file paths as chips labelled by file name and reports the tapped index with the tag
 * "asset".
 */
package com.bravorio.screen.alwaysondisplay.adapters;

import always.on.display.amoled.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.screen.alwaysondisplay.adapter.QuotesAdapter.ChipViewHolder;
import com.bravorio.screen.alwaysondisplay.interfaces.FontChangeListener;

import java.io.File;

/**
 * Chips of the bundled asset fonts, by file name; a tap passes the font on as an "asset" font.
 */
public class FontAdapter extends RecyclerView.Adapter<ChipViewHolder> {
    public final Context context;
    public final String[] fontPaths;
    public final FontChangeListener listener;

    public FontAdapter(Context context, String[] fontPaths, FontChangeListener listener) {
        this.context = context;
        this.fontPaths = fontPaths;
        this.listener = listener;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(this.context).inflate(R.layout.brav_item_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        // Directory parts are dropped and ".ttf" is removed; for example, "fonts/Roboto.ttf" shows
        // as "Roboto". replace removes every occurrence of ".ttf", not just a trailing one.
        holder.text.setText(new File(this.fontPaths[position]).getName().replace(".ttf", ""));
        // Only the position is sent, so the receiver must index the same fontPaths array to find
        // the file.
        holder.itemView.setOnClickListener(v -> this.listener.onFontSelected(position, "asset"));
    }

    @Override
    public int getItemCount() {
        return this.fontPaths.length;
    }
}
