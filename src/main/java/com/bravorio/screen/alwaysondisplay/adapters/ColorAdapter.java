/*
 * Builds a left-to-right oval gradient for each index from two parallel colour arrays and forwards
 * that pair on tap.
 */
package com.bravorio.screen.alwaysondisplay.adapters;

import always.on.display.amoled.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.screen.alwaysondisplay.interfaces.ColorPickListener;

/**
 * Gradient swatches, one per start/end colour pair; a tap passes the pair on.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchViewHolder> {
    public final Context context;
    /**
     * startColors and endColors are read at the same index, and the count comes from startColors
     * alone. endColors must be at least as long, or binding throws ArrayIndexOutOfBoundsException.
     */
    public final int[] startColors;
    public final int[] endColors;
    public final ColorPickListener listener;

    public ColorAdapter(Context context, int[] startColors, int[] endColors, ColorPickListener listener) {
        this.context = context;
        this.startColors = startColors;
        this.endColors = endColors;
        this.listener = listener;
    }

    @Override
    public SwatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.brav_item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(SwatchViewHolder holder, int position) {
        int start = this.startColors[position];
        int end = this.endColors[position];
        // A fresh drawable is made per bind, so rows never share drawable state. For example,
        // start 0xFFFF0000 and end 0xFF0000FF give red at the left fading to blue at the right.
        GradientDrawable swatch = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end});
        swatch.setShape(GradientDrawable.OVAL);
        holder.swatch.setBackground(swatch);
        // start and end are captured at bind, so a tap sends the pair drawn in that row.
        holder.itemView.setOnClickListener(v -> this.listener.onGradientColorsChanged(start, end));
    }

    @Override
    public int getItemCount() {
        return this.startColors.length;
    }

    public static class SwatchViewHolder extends RecyclerView.ViewHolder {
        public final View swatch;

        public SwatchViewHolder(View itemView) {
            super(itemView);
            this.swatch = itemView.findViewById(R.id.viewColorSwatch);
        }
    }
}
