/*
 * The same chip list as the asset font adapter, but over file names held in a List and tagged
 * "system" on tap.
 */
package com.bravorio.screen.alwaysondisplay.adapters;

import always.on.display.amoled.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.screen.alwaysondisplay.adapter.QuotesAdapter.ChipViewHolder;
import com.bravorio.screen.alwaysondisplay.interfaces.FontChangeListener;

import java.util.List;

/**
 * Chips of the /system/fonts files, by file name; a tap passes the font on as a "system" font.
 */
public class FontsAdapter extends RecyclerView.Adapter<ChipViewHolder> {
    public final List<String> fontNames;
    public final FontChangeListener listener;

    public FontsAdapter(List<String> fontNames, FontChangeListener listener) {
        this.fontNames = fontNames;
        this.listener = listener;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.brav_item_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        // No directory is stripped here, only ".ttf", so "Roboto.ttf" shows as "Roboto" and a name
        // with a path would show the path.
        holder.text.setText(this.fontNames.get(position).replace(".ttf", ""));
        // The position indexes fontNames. The "system" tag lets the receiver tell it apart from
        // asset font positions, which use the same 0-based numbering.
        holder.itemView.setOnClickListener(v -> this.listener.onFontSelected(position, "system"));
    }

    @Override
    public int getItemCount() {
        return this.fontNames.size();
    }
}
