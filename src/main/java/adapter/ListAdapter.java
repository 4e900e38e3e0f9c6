/*
 * RecyclerView adapter that shows a fixed row at position 0, followed by one selectable row per
 * integer in items. A list index is therefore always the adapter position minus one. With
 * viewStyle 0, each integer is a font resource that becomes the row's typeface under a fixed
 * sample text. With any other viewStyle, each integer is passed to getDateFormat and the result is
 * shown. selectedPosition is kept in adapter coordinates; SelectableViewHolder moves it on a tap
 * and rebinds the old and new rows so the highlight changes places.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

import listeners.ItemClickListener;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

public final class ListAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final List items;
    public final ItemClickListener listener;
    public final int itemLayoutRes;
    /**
     * Adapter position of the highlighted row. For example, selectedItem 2 from the constructor
     * gives 3, which is the row showing items[2].
     */
    public int selectedPosition;
    public int viewStyle;

    public ListAdapter(Context context, ArrayList items, int itemLayoutRes, ItemClickListener clickListener, int selectedItem, int viewStyle) {
        this.selectedPosition = 1;
        this.viewStyle = 0;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = clickListener;
        this.itemLayoutRes = itemLayoutRes;
        // Position 0 is the footer/reset row, so list indices are shifted by one.
        this.selectedPosition = selectedItem + 1;
        this.viewStyle = viewStyle;
    }

    @Override
    public final int getItemCount() {
        // The extra one is for the position-0 row, so an empty list still gives a count of 1.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the position-0 row and type 1 is every list row; onCreateViewHolder depends on
        // exactly these two values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewStyle = this.viewStyle;
        List list = this.items;
        LayoutInflater layoutInflater = this.inflater;
        if (viewStyle == 0) {
            if (holder instanceof SelectableViewHolder) {
                // Position 0 never gets here, because its holder is a FooterViewHolder, so
                // position - 1 is never negative.
                int rawResId = (Integer) list.get(position - 1);
                SelectableViewHolder selectableViewHolder = (SelectableViewHolder) holder;
                selectableViewHolder.label.setText(2131951619);
                Typeface loadTypeface = EdgeSettingsKt.loadTypeface(layoutInflater.getContext(), rawResId);
                TextView textView = selectableViewHolder.label;
                textView.setTypeface(loadTypeface);
                int selected = this.selectedPosition;
                // The selected row gets one background drawable and text colour, and every other
                // row gets a second pair. A selectedItem of -1 makes selectedPosition 0, which
                // only the fixed row has, so no list row is highlighted.
                if (selected > -1 && selected == position) {
                    holder.itemView.setBackground(ViewUtils.getDrawableSafe(layoutInflater.getContext(), 2131231541));
                    textView.setTextColor(layoutInflater.getContext().getColor(2131100568));
                } else {
                    holder.itemView.setBackground(ViewUtils.getDrawableSafe(layoutInflater.getContext(), 2131231542));
                    textView.setTextColor(layoutInflater.getContext().getColor(2131100549));
                }
            }
        } else if (holder instanceof SelectableViewHolder) {
            SelectableViewHolder selectableViewHolder = (SelectableViewHolder) holder;
            int intValue = (Integer) list.get(position - 1);
            selectableViewHolder.label.setText(EdgeSettingsKt.getDateFormat(intValue));
            int selected = this.selectedPosition;
            TextView textView = selectableViewHolder.label;
            if (selected > -1 && selected == position) {
                selectableViewHolder.itemView.setBackground(ViewUtils.getDrawableSafe(layoutInflater.getContext(), 2131231541));
                textView.setTextColor(layoutInflater.getContext().getColor(2131100568));
            } else {
                selectableViewHolder.itemView.setBackground(ViewUtils.getDrawableSafe(layoutInflater.getContext(), 2131231542));
                textView.setTextColor(layoutInflater.getContext().getColor(2131100549));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        if (viewType == 1) {
            View itemView = layoutInflater.inflate(this.itemLayoutRes, parent, false);
            return new SelectableViewHolder(this, itemView);
        }
        // The fixed row's layout depends on viewStyle, so typeface lists and formatted-value lists
        // get different first rows.
        View footerView = this.viewStyle == 0 ? layoutInflater.inflate(2131558556, parent, false) : layoutInflater.inflate(2131558555, parent, false);
        return new FooterViewHolder(footerView);
    }
}
