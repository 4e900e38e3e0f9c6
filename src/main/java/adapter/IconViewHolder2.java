/*
 * Handles taps on IconListAdapter rows and shares the static ViewUtils.scrolled flag with
 * FontViewHolder, so taps that arrive while the flag is set are ignored. Each accepted tap sets
 * the flag, schedules ValueFactory(28) with runDelayed(500, ...), reports the icon's resource id
 * and moves the adapter's highlight.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ValueFactory;
import listeners.ItemClickListener;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class IconViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final IconListAdapter adapter;

    public IconViewHolder2(IconListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View findViewById = itemView.findViewById(R.id.ivThumbail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (!ViewUtils.scrolled) {
            ViewUtils.scrolled = true;
            ViewUtils.runDelayed(500, new ValueFactory(28));
            ItemClickListener itemClickListener = this.adapter.listener;
            int itemPosition = this.getAdapterPosition();
            // getAdapterPosition returns -1 when the holder no longer has a position, so such a
            // tap reports nothing and leaves the selection unchanged.
            if (itemClickListener != null && itemPosition > -1) {
                itemClickListener.onItemClick(view, itemPosition, (Integer) this.adapter.iconResIds.get(itemPosition));
            }
            if (itemPosition > -1) {
                // The previous row is refreshed before selectedPosition changes so its highlight
                // clears; the new row is then refreshed so it shows the highlight.
                this.adapter.notifyItemChanged(this.adapter.selectedPosition);
                this.adapter.selectedPosition = itemPosition;
                this.adapter.notifyItemChanged(itemPosition);
            }
        }
    }
}
