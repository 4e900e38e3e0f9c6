/*
 * Backs a RecyclerView of solid color swatches, binding each Integer color from the shared list
 * into a ShapeableImageView. The constructor chosen fixes one of two layout ids, and only layout
 * 2131558520 draws a selection mark. ColorViewHolder reads layoutId, listener and selectedPosition
 * to decide how a tap is handled. Both setSelectedPosition and the holder's click handler change
 * selectedPosition and then refresh the old and new rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemClickListener;
import app.ui.ItemClickCallback;

import com.jalnetor.edgealwaysdisplayproject.Activities.ColorPickListener;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ColorListAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to Integer here and in ColorViewHolder, so every entry must be a boxed int
     * color. The list is held as passed, not copied.
     */
    public final List colors;
    public final ItemClickListener listener;
    public final LayoutInflater inflater;
    public final int layoutId;
    /**
     * Index of the highlighted swatch; -1 or below means no highlight. It starts at 0 with either
     * constructor, so the first swatch is highlighted until it is changed.
     */
    public int selectedPosition;

    public ColorListAdapter(Context context, List data, ColorPickListener colorPickListener) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.inflater = LayoutInflater.from(context);
        this.colors = data;
        this.listener = colorPickListener;
        // This is the layout id that onBindViewHolder and ColorViewHolder treat as the selectable
        // preview layout.
        this.layoutId = 2131558520;
    }

    public ColorListAdapter(Context context, ArrayList data, ItemClickCallback listHolder) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.inflater = LayoutInflater.from(context);
        this.colors = data;
        this.listener = listHolder;
        // With this layout, binding only sets the color, and a click reports the color through
        // onItemClick.
        this.layoutId = 2131558519;
        this.selectedPosition = 0;
    }

    public final void setSelectedPosition(int position) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        // Both rows are refreshed, the old one to drop its stroke and overlay and the new one to
        // gain them; moving from 2 to 5 rebinds rows 2 and 5.
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        Intrinsics.checkNotNullParameter(colorHolder, "holder");
        int color = (Integer) this.colors.get(position);
        ShapeableImageView imageView = colorHolder.imageView;
        imageView.setBackgroundColor(color);
        // Stroke and overlay are changed only for the preview layout, so views of the other layout
        // keep what their XML sets.
        if (this.layoutId == 2131558520) {
            if (this.selectedPosition <= -1 || this.selectedPosition != position) {
                imageView.setStrokeWidth(0.0f);
                imageView.setImageDrawable(null);
            } else {
                // The selected swatch gets a 4-unit stroke plus an overlay drawable fetched
                // through the inflater's context.
                imageView.setStrokeWidth(4.0f);
                Context context = this.inflater.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                imageView.setImageDrawable(ViewUtils.getDrawableSafe(context, 2131231550));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = this.inflater.inflate(this.layoutId, parent, false);
        Intrinsics.checkNotNull(view);
        return new ColorViewHolder(this, view);
    }
}
