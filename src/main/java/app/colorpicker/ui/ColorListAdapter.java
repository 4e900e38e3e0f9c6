/*
 * RecyclerView adapter for a list of color ints, optionally followed by one add item.
 * setSelectedColors must be called first, because every count, type and bind call asserts that the
 * list is non-null. Row taps store the tapped index and report it through onColorSelected with
 * false. The action view, which is visible only on the selected row, reports the stored index with
 * true. The add row runs onAddClick.
 */
package app.colorpicker.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.jalnetor.edgealwaysdisplayproject.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.AddItemBinding;

import java.util.ArrayList;

import views.ItemBinding;

import enums.ColorType;

public final class ColorListAdapter extends RecyclerView.Adapter {
    /**
     * PLAIN hides the add item; any other type appends it.
     */
    public final ColorType colorType;
    public final Function0 onAddClick;
    public final Function2 onColorSelected;
    public final Function2 onItemLongClick;
    /**
     * Index of the selected color; rows compare against it when bound.
     */
    public int selectedIndex;
    /**
     * Colors as ints; stored as given, not copied.
     */
    public ArrayList selectedColors;

    public ColorListAdapter(ColorType colorType, Function2 onColorSelected, Function0 onAddClick, Function2 onItemLongClick) {
        Intrinsics.checkNotNullParameter(colorType, "colorType");
        this.colorType = colorType;
        this.onColorSelected = onColorSelected;
        this.onAddClick = onAddClick;
        this.onItemLongClick = onItemLongClick;
    }

    public final void setSelectedColors(ArrayList arrayList, int index) {
        Intrinsics.checkNotNullParameter(arrayList, "selectedColorsList");
        this.selectedIndex = index;
        this.selectedColors = new ArrayList();
        // The list passed in replaces the fresh list created on the line above.
        this.selectedColors = arrayList;
    }

    @Override
    public final int getItemCount() {
        // Example: three colors give a count of 3 for PLAIN and 4 otherwise, with position 3 being
        // the add item.
        if (this.colorType == ColorType.PLAIN) {
            ArrayList arrayList = this.selectedColors;
            Intrinsics.checkNotNull(arrayList);
            return arrayList.size();
        }
        ArrayList arrayList2 = this.selectedColors;
        Intrinsics.checkNotNull(arrayList2);
        // One extra slot for the add item.
        return arrayList2.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        ArrayList arrayList = this.selectedColors;
        Intrinsics.checkNotNull(arrayList);
        // 1: color entry, 2: the add item after the last color.
        if (position == arrayList.size()) {
            // Under PLAIN the count equals the size, so type 2 is never requested.
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Type 1 rows read the color at this position, so the position must be below the list
        // size.
        if (getItemViewType(position) == 1) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            ArrayList arrayList = this.selectedColors;
            Intrinsics.checkNotNull(arrayList);
            Object obj = arrayList.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            int intValue = ((Number) obj).intValue();
            ItemBinding itemBinding = colorViewHolder.binding;
            ((TextView) itemBinding.second).setBackgroundColor(intValue);
            ColorListAdapter colorListAdapter = colorViewHolder.owner;
            ((ConstraintLayout) itemBinding.root).setOnClickListener(new IndexClickListener(colorListAdapter, position, 1));
            ImageView actionView = (ImageView) itemBinding.first;
            actionView.setOnClickListener(new ActionClickListener(colorListAdapter, 1));
            // Only the row at selectedIndex gets the first visibility value; every other row gets
            // the second.
            if (colorListAdapter.selectedIndex == position) {
                actionView.setVisibility(0);
            } else {
                actionView.setVisibility(8);
            }
        } else {
            // Add rows get only a click listener, which runs onAddClick.
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            ((ConstraintLayout) addViewHolder.binding.root).setOnClickListener(new ActionClickListener(addViewHolder.owner, 0));
        }
    }

    /**
     * Both bindings are inflated and checked on every call; viewType only picks which holder is
     * returned, 1 giving a color holder and anything else an add holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558731, viewGroup, false);
        // Tracks the id of the lookup being tried so the exception names the view that was
        // missing.
        int missingId = 2131362040;
        ImageView imageView = (ImageView) inflate.findViewById(2131362040);
        if (imageView != null) {
            missingId = 2131362047;
            TextView textView = (TextView) inflate.findViewById(2131362047);
            if (textView != null) {
                ItemBinding binding = new ItemBinding((ConstraintLayout) inflate, imageView, textView);
                View addInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add, viewGroup, false);
                if (((ImageView) addInflate.findViewById(2131362047)) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(addInflate.getResources().getResourceName(2131362047)));
                }
                AddItemBinding binding2 = new AddItemBinding((ConstraintLayout) addInflate);
                if (viewType == 1) {
                    return new ColorViewHolder(this, binding);
                }
                return new AddViewHolder(this, binding2);
            }
        }
        // Reached if either lookup in the color layout returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
