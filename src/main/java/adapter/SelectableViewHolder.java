/*
 * Holder for a ListAdapter list row. It finds the label view and, on a tap, reports the row's
 * integer value to the adapter's listener, then moves the adapter's selection to this row.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemClickListener;

public final class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView label;
    public final ListAdapter adapter;

    public SelectableViewHolder(ListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.label = (TextView) itemView.findViewById(2131363022);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ListAdapter adapter = this.adapter;
        ItemClickListener listener = adapter.listener;
        if (listener != null) {
            // The value is read from items at position - 1, because the adapter's row 0 is not
            // part of the list.
            listener.onItemValueClick((Integer) adapter.items.get(getAdapterPosition() - 1), view);
        }
        int pos = getAdapterPosition();
        // The old and new selected rows are both refreshed, so onBindViewHolder clears one
        // highlight and draws the other. For example, moving the selection from row 2 to row 5
        // rebinds rows 2 and 5.
        if (pos > -1) {
            int previous = adapter.selectedPosition;
            adapter.selectedPosition = pos;
            adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }
}
