/*
 * Lists shape choices for an icon picker. Each row shows a text label from items and a fixed shape
 * drawable chosen by position. The row at selectedPosition gets a highlighted background.
 * IconViewHolder forwards taps to the listener. selectedPosition is only set in the constructor
 * here, but it is public, so other code can change it and rebind rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import listeners.ItemClickListener;

import java.util.List;

public final class IconAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final List items;
    public final ItemClickListener listener;
    public final int itemLayoutRes;
    /**
     * The 0 default is overwritten by selectedIndex in the constructor, and a negative index
     * leaves every row unhighlighted.
     */
    public int selectedPosition = 0;
    public IconAdapter(Context context, List list, ItemClickListener iconSelectionListener, int selectedIndex) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.listener = iconSelectionListener;
        this.itemLayoutRes = R.layout.card_icon_item;
        this.selectedPosition = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconViewHolder iconViewHolder = (IconViewHolder) holder;
        String str = (String) this.items.get(position);
        // Any position other than selectedPosition gets the plain background, and so does every
        // position when selectedPosition is -1 or lower.
        if (this.selectedPosition <= -1 || this.selectedPosition != position) {
            iconViewHolder.itemView.setBackground(ViewUtils.getDrawableSafe(this.inflater.getContext(), 2131231543));
        } else {
            iconViewHolder.itemView.setBackground(ViewUtils.getDrawableSafe(this.inflater.getContext(), 2131231540));
        }
        iconViewHolder.label.setText(str);

        // Set the appropriate icon based on the position
        ImageView icon = iconViewHolder.icon;
        // Only positions 0 to 5 have drawables; from the seventh item on the switch matches
        // nothing, so a recycled holder keeps the icon it last showed.
        switch (position) {
            case 0:
                icon.setImageDrawable(ViewUtils.getDrawableSafe(this.inflater.getContext(), R.drawable.ic_shape1));
                break;
            case 1:
                icon.setImageDrawable(ViewUtils.getDrawableSafe(this.inflater.getContext(), R.drawable.ic_shape2));
                break;
            case 2:
                icon.setImageDrawable(ViewUtils.getDrawableSafe(this.inflater.getContext(), R.drawable.ic_shape3));
                break;
            case 3:
                icon.setImageDrawable(ViewUtils.getDrawableSafe(this.inflater.getContext(), R.drawable.ic_shape4));
                break;
            case 4:
                icon.setImageDrawable(ViewUtils.getDrawableSafe(this.inflater.getContext(), R.drawable.ic_shape5));
                break;
            case 5:
                icon.setImageDrawable(ViewUtils.getDrawableSafe(this.inflater.getContext(), R.drawable.ic_bridge));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so there is a single view type.
        return new IconViewHolder(this, this.inflater.inflate(this.itemLayoutRes, parent, false));
    }
}
