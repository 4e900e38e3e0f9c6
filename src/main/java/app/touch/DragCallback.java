package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.colorpicker.ui.ColorListAdapter;
import app.colorpicker.ui.ColorViewHolder;

/**
 * Reorders the picked colours of a gradient by a sideways drag. The "+" entry does not move. The
 * adapter's onItemLongClick is told the new list and the index the dragged colour went to.
 */
public final class DragCallback extends ItemTouchHelper.Callback {
    public final ColorListAdapter adapter;

    public DragCallback(ColorListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof ColorViewHolder)) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        if (!(to instanceof ColorViewHolder)) {
            return false;
        }
        int fromIndex = from.getAdapterPosition();
        int toIndex = to.getAdapterPosition();
        ArrayList colors = adapter.selectedColors;
        Collections.swap(colors, fromIndex, toIndex);
        adapter.notifyItemMoved(fromIndex, toIndex);
        adapter.onItemLongClick.invoke(colors, Integer.valueOf(toIndex));
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
