/*
 * RecyclerView adapter showing color ints as circles, with a tick on the one at selectedIndex.
 * colors must be set before use, since counting and binding assert that it is non-null. A tapped
 * swatch moves the tick and reports its index through the listener. selectByHex selects from a
 * "#RRGGBB" string instead.
 */
package app.colorpicker.ui;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.jalnetor.edgealwaysdisplayproject.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import colorpicker.ColorClickHandler;

import com.custom.colorpicker.custom.CircleView;

import java.util.ArrayList;
import java.util.Arrays;

import views.ItemBinding;

public final class SwatchAdapter extends RecyclerView.Adapter {
    /**
     * Receives the tapped position as an Integer.
     */
    public final Function1 listener;
    public ArrayList colors;
    /**
     * -1 means nothing is selected; otherwise a position in colors.
     */
    public int selectedIndex;

    /**
     * Starts with no selection.
     */
    public SwatchAdapter(ColorClickHandler colorClickHandler) {
        this.listener = colorClickHandler;
        this.selectedIndex = -1;
    }

    // Marks every swatch whose color, written as "#RRGGBB", equals the given text.
    public final void selectByHex(String hex) {
        // The previous row is refreshed first so its tick clears.
        notifyItemChanged(this.selectedIndex);
        this.selectedIndex = -1;
        // An empty string leaves the selection at -1.
        if (hex.length() != 0) {
            Intrinsics.checkNotNull(this.colors);
            int index = 0;
            for (Object next : this.colors) {
                int nextIndex = index + 1;
                // The index counter is checked so that overflowing past Int range throws instead
                // of wrapping.
                if (index >= 0) {
                    // The mask drops the top byte so only RGB is compared; for example 0xFF3366CC
                    // becomes "#3366CC". The comparison is exact and case-sensitive, so "#3366cc"
                    // matches nothing.
                    if (String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) next).intValue() & 16777215)}, 1)).equals(hex)) {
                        // With duplicate colors, every match is refreshed, but selectedIndex ends
                        // on the last one.
                        this.selectedIndex = index;
                        notifyItemChanged(index);
                    }
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    /**
     * Throws via the assertion if colors was never set.
     */
    @Override
    public final int getItemCount() {
        Object obj = this.colors;
        Intrinsics.checkNotNull(obj);
        return ((ArrayList) obj).size();
    }

    /**
     * Each bind sets the circle color, a position-capturing click listener and the tick
     * visibility.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SwatchViewHolder swatchViewHolder = (SwatchViewHolder) holder;
        ItemBinding itemBinding = swatchViewHolder.binding;
        CircleView circleView = (CircleView) itemBinding.first;
        SwatchAdapter swatchAdapter = swatchViewHolder.owner;
        ArrayList arrayList = swatchAdapter.colors;
        Intrinsics.checkNotNull(arrayList);
        Object obj = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        circleView.setBackgroundColor(((Number) obj).intValue());
        ((ConstraintLayout) itemBinding.root).setOnClickListener(new IndexClickListener(swatchAdapter, position, 0));
        // The tick shows only on the row whose position equals selectedIndex.
        FrameLayout tick = (FrameLayout) itemBinding.second;
        if (swatchAdapter.selectedIndex == position) {
            tick.setVisibility(0);
        } else {
            tick.setVisibility(8);
        }
    }

    /**
     * Each required child is looked up in turn, and missingId records the one that failed.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color, viewGroup, false);
        int missingId = R.id.color_circle;
        CircleView circleView = (CircleView) inflate.findViewById(R.id.color_circle);
        if (circleView != null) {
            missingId = R.id.visibleTick;
            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.visibleTick);
            if (frameLayout != null) {
                return new SwatchViewHolder(this, new ItemBinding((ConstraintLayout) inflate, circleView, frameLayout));
            }
        }
        // The message names the first child view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
