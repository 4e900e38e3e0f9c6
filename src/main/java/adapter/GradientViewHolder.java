/*
 * Holds one gradient swatch. A tap anywhere in the row first sends the position and view to the
 * listener's onPreviewStart, then asks GradientListAdapter to move its highlight there.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemClickListener;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

public final class GradientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ShapeableImageView imageView;
    public final GradientListAdapter adapter;

    public GradientViewHolder(GradientListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View findViewById = itemView.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ShapeableImageView) findViewById;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemClickListener itemClickListener = this.adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onPreviewStart(this.getAdapterPosition(), view);
        }
        // The selection moves even when the listener is null.
        this.adapter.setSelectedPosition(this.getAdapterPosition());
    }
}
