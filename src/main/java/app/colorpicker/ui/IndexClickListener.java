/*
 * One click listener for three adapters, chosen by kind: 0 for SwatchAdapter, 1 for
 * ColorListAdapter, and any other value for ImageAdapter. The owner is cast to the matching type,
 * so kind and adapter must agree. value is the row position captured at bind time.
 */
package app.colorpicker.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rating.ImageAdapter;

public final class IndexClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    /**
     * Row position when the listener was made; it is passed on unchanged to the owner.
     */
    public final int value;
    public final int kind;

    public IndexClickListener(RecyclerView.Adapter adapter, int value, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.value = value;
    }

    /**
     * Example for kind 0: with selectedIndex 2 and value 5, rows 2 and 5 are rebound so the tick
     * moves, and the listener then receives 5.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SwatchAdapter swatchAdapter = (SwatchAdapter) this.owner;
                Intrinsics.checkNotNullParameter(swatchAdapter, "this$0");
                // The old row is refreshed before the index changes so it rebinds without its
                // tick.
                swatchAdapter.notifyItemChanged(swatchAdapter.selectedIndex);
                int index = this.value;
                swatchAdapter.selectedIndex = index;
                swatchAdapter.notifyItemChanged(index);
                swatchAdapter.listener.invoke(Integer.valueOf(index));
                return;
            case 1:
                ColorListAdapter colorListAdapter = (ColorListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(colorListAdapter, "this$0");
                int selected = this.value;
                colorListAdapter.selectedIndex = selected;
                // Stores the index without notifying any row, then reports it with false.
                colorListAdapter.onColorSelected.invoke(Integer.valueOf(selected), false);
                return;
            default:
                ImageAdapter imageAdapter = (ImageAdapter) this.owner;
                Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
                // Only forwards the position; no adapter state changes.
                imageAdapter.listener.invoke(Integer.valueOf(this.value));
                return;
        }
    }
}
