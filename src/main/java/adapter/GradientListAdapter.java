/*
 * Shows each entry of a list of int color arrays as a left-to-right GradientDrawable swatch, with
 * every row using layout 2131558520. When GradientViewHolder gets a tap it calls
 * setSelectedPosition, which moves the highlight and rebinds the old and new rows. The highlighted
 * row gets a stroke and an overlay drawable.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemClickListener;

import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditClickListener2;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GradientListAdapter extends RecyclerView.Adapter {
    /**
     * Each element must be an int[] of colors, used in order from left to right.
     */
    public final List gradients;
    public final ItemClickListener listener;
    public final Context context;
    /**
     * Not set in the constructor, so it starts at 0 and the first gradient is highlighted until a
     * tap moves it.
     */
    public int selectedPosition;

    public GradientListAdapter(Context context, List data, ClockEditClickListener2 listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.gradients = data;
        this.listener = listener;
    }

    public final void setSelectedPosition(int position) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        // Refreshing both positions clears the old highlight and draws the new one; going from 0
        // to 3 rebinds rows 0 and 3.
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public final int getItemCount() {
        return this.gradients.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradientViewHolder gradientHolder = (GradientViewHolder) holder;
        Intrinsics.checkNotNullParameter(gradientHolder, "holder");
        int[] colors = (int[]) this.gradients.get(position);
        // A new drawable is built on each bind, so the swatch always matches the current array.
        GradientDrawable sizeDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        ShapeableImageView imageView = gradientHolder.imageView;
        imageView.setBackground(sizeDrawable);
        if (this.selectedPosition <= -1 || this.selectedPosition != position) {
            imageView.setStrokeWidth(0.0f);
            imageView.setImageDrawable(null);
            return;
        }
        imageView.setStrokeWidth(4.0f);
        Drawable ivAddColorDrawable = null;
        // With a null context, the selected row gets the stroke but no overlay image.
        if (this.context != null) {
            ivAddColorDrawable = ViewUtils.getDrawableSafe(this.context, 2131231550);
        }
        imageView.setImageDrawable(ivAddColorDrawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(2131558520, parent, false);
        Intrinsics.checkNotNull(view);
        return new GradientViewHolder(this, view);
    }
}
