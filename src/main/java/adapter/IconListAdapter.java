/*
 * Shows drawable resources, loading each Integer id through the inflater's context into
 * IconViewHolder2's thumbnail. The constructor fixes layoutId to 2131558522, and with that layout
 * the selection is drawn as the thumbnail's background. The initial selection follows the same
 * category check as FontListAdapter. IconViewHolder2 updates selectedPosition and refreshes rows
 * after each accepted tap.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemClickListener;

import com.jalnetor.edgealwaysdisplayproject.MyApp;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IconListAdapter extends RecyclerView.Adapter {
    /**
     * Every element is an Integer drawable resource id, and the same value is handed to the
     * listener on a tap.
     */
    public final List iconResIds;
    public final ItemClickListener listener;
    public final LayoutInflater inflater;
    public final int layoutId;
    public int selectedPosition;

    public IconListAdapter(Context context, List iconResIds, ItemClickListener listener, int selectedPosition) {
        LayoutInflater inflater2;
        this.iconResIds = iconResIds;
        inflater2 = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater2, "from(...)");
        this.inflater = inflater2;
        this.listener = listener;
        this.layoutId = 2131558522;
        // The caller's selection is kept only when the current edge model's tapped and shown
        // categories match; otherwise it is -1.
        this.selectedPosition = MyApp.currentEdgeModel.getTappedCategory() != MyApp.currentEdgeModel.getShowCategory() ? -1 : selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return this.iconResIds.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconViewHolder2 iconHolder = (IconViewHolder2) holder;
        Intrinsics.checkNotNullParameter(iconHolder, "holder");
        int icon = (Integer) this.iconResIds.get(position);
        LayoutInflater inflater = this.inflater;
        Drawable iconDrawable = inflater.getContext().getDrawable(icon);
        View parent;
        Drawable drawble;
        iconHolder.thumbnail.setImageDrawable(iconDrawable);
        // These two layout ids paint the whole row's background, while layout 2131558522 paints
        // only the thumbnail's.
        if (this.layoutId == 2131558517 || this.layoutId == 2131558518) {
            if (this.selectedPosition <= -1 || this.selectedPosition != position) {
                parent = iconHolder.itemView;
                drawble = inflater.getContext().getDrawable(2131231543);
            } else {
                parent = iconHolder.itemView;
                drawble = inflater.getContext().getDrawable(2131231540);
            }
            parent.setBackground(drawble);
        } else if (this.layoutId == 2131558522) {
            // Any index other than the selected one, including every row when the selection is -1,
            // gets the unselected background.
            if (this.selectedPosition <= -1 || this.selectedPosition != position) {
                iconHolder.thumbnail.setBackground(inflater.getContext().getDrawable(2131231067));
            } else {
                iconHolder.thumbnail.setBackground(inflater.getContext().getDrawable(2131231540));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = this.inflater.inflate(this.layoutId, parent, false);
        Intrinsics.checkNotNull(view);
        return new IconViewHolder2(this, view);
    }
}
