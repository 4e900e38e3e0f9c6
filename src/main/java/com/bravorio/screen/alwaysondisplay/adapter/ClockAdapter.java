/*
 * Binds clock category items to rows of the brav_item_clock layout. A tap on a row calls the
 * listener's openTheme with that item's title, the same value shown in the row's title text.
 */
package com.bravorio.screen.alwaysondisplay.adapter;

import always.on.display.amoled.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.screen.alwaysondisplay.listener.ClockClickListener;
import com.bravorio.screen.alwaysondisplay.model.ClockItem;

import java.util.List;

/**
 * The home list of clock categories: image, title and "find more" label; a tap opens the category.
 */
public class ClockAdapter extends RecyclerView.Adapter<ClockAdapter.ClockViewHolder> {
    public final Context context;
    /**
     * Held as Object and cast to ClockItem at bind time, so any other element type throws
     * ClassCastException when its row is bound.
     */
    public final List<Object> items;
    public final ClockClickListener listener;

    public ClockAdapter(Context context, List<Object> items, ClockClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new ClockViewHolder(LayoutInflater.from(this.context).inflate(R.layout.brav_item_clock, parent, false));
    }

    @Override
    public void onBindViewHolder(ClockViewHolder holder, int position) {
        ClockItem item = (ClockItem) this.items.get(position);
        holder.image.setImageResource(item.image);
        holder.title.setText(item.title);
        holder.label.setText(item.label);
        // A new lambda is set on each bind, so a recycled holder opens the category of its current
        // row, not one it showed earlier.
        holder.itemView.setOnClickListener(v -> this.listener.openTheme(item.title));
    }

    @Override
    public int getItemCount() {
        // The size is read live from the list, so a change to the list needs a notify call before
        // the view follows it.
        return this.items.size();
    }

    public static class ClockViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView label;

        /**
         * The three child views are looked up once per holder and reused on every later bind.
         */
        public ClockViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.imgClockItem);
            this.title = itemView.findViewById(R.id.txtClockItemTitle);
            this.label = itemView.findViewById(R.id.txtClockItemLabel);
        }
    }
}
