/*
 * Shows format sample strings as chips and tracks one selected index. A tap stores the index,
 * redraws every row so only that chip carries the highlight, scrolls to it and reports the
 * position.
 */
package com.bravorio.screen.alwaysondisplay.adapters;

import always.on.display.amoled.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.screen.alwaysondisplay.adapter.QuotesAdapter.ChipViewHolder;
import com.bravorio.screen.alwaysondisplay.interfaces.DateFormatListener;

/**
 * Date format chips (a sample date each); the picked one is highlighted, brought into view and
 * passed on by position.
 */
public class DateFormatAdapter extends RecyclerView.Adapter<ChipViewHolder> {
    public final Context context;
    public final String[] formats;
    public final DateFormatListener listener;
    public final RecyclerView recyclerView;
    /**
     * -1 means nothing is selected, so no chip is highlighted until the first tap.
     */
    public int selectedPosition = -1;

    public DateFormatAdapter(Context context, String[] formats, DateFormatListener listener, RecyclerView recyclerView) {
        this.context = context;
        this.formats = formats;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(this.context).inflate(R.layout.brav_item_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        holder.text.setText(this.formats[position]);
        // Resource 0 clears the background, which removes the highlight from a recycled holder
        // that once showed the selected chip.
        holder.text.setBackgroundResource(position == this.selectedPosition ? R.drawable.bg_txt_date_selected : 0);
        holder.itemView.setOnClickListener(v -> {
            this.selectedPosition = position;
            // A full refresh is needed because the previously selected row must lose its highlight
            // too. The listener is called last, after the new state is set.
            notifyDataSetChanged();
            this.recyclerView.smoothScrollToPosition(position);
            this.listener.onDateFormatChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return this.formats.length;
    }
}
