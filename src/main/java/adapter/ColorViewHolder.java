/*
 * Holds one swatch row for ColorListAdapter and turns its taps into adapter updates and listener
 * callbacks. On the preview layout a tap calls onPreviewStart and moves the adapter's
 * selectedPosition, rebinding the previous and new rows. On the other layout it passes the tapped
 * color to onItemClick. Any exception while handling the tap clears the selection and rebinds
 * every row.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemClickListener;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ShapeableImageView imageView;
    public final ColorListAdapter adapter;

    public ColorViewHolder(ColorListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View findViewById = itemView.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ShapeableImageView) findViewById;
        // The whole row is clickable, not just the image.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ColorListAdapter colorListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            // The preview layout keeps a highlighted selection; other layouts only report the picked color
            if (colorListAdapter.layoutId == 2131558520) {
                ItemClickListener itemClickListener = colorListAdapter.listener;
                if (itemClickListener != null) {
                    itemClickListener.onPreviewStart(this.getAdapterPosition(), view);
                }
                try {
                    // The previous row is refreshed only when it is non-negative; -1 means nothing
                    // is highlighted yet.
                    if (colorListAdapter.selectedPosition > -1) {
                        colorListAdapter.notifyItemChanged(colorListAdapter.selectedPosition);
                    }
                    colorListAdapter.notifyItemChanged(this.getAdapterPosition());
                    colorListAdapter.selectedPosition = this.getAdapterPosition();
                } catch (Exception e) {
                    // If a targeted refresh throws, the selection is still recorded and all rows
                    // are rebound instead.
                    colorListAdapter.selectedPosition = this.getAdapterPosition();
                    colorListAdapter.notifyDataSetChanged();
                }
            } else {
                ItemClickListener listener = colorListAdapter.listener;
                if (listener != null) {
                    // The tapped color is read from the adapter's list at the current adapter
                    // position and passed as the third argument.
                    listener.onItemClick(view, this.getAdapterPosition(), (Integer) colorListAdapter.colors.get(this.getAdapterPosition()));
                }
            }
        } catch (Exception e) {
            // After -1 is set, the full rebind draws no swatch as selected.
            colorListAdapter.selectedPosition = -1;
            colorListAdapter.notifyDataSetChanged();
        }
    }
}
