/*
 * Handles clicks for ColorListAdapter rows. Kind 0 runs the adapter's add callback, and any other
 * kind reports the adapter's current selection through onColorSelected with true as the second
 * argument.
 */
package app.colorpicker.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 for the add item; any other value for a color row's action view.
     */
    public final int kind;
    public final ColorListAdapter owner;

    public ActionClickListener(ColorListAdapter colorListAdapter, int kind) {
        this.kind = kind;
        this.owner = colorListAdapter;
    }

    /**
     * The selection is read when the click happens, not when the listener is created, so it
     * reflects the latest index stored in the adapter.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ColorListAdapter colorListAdapter = this.owner;
                Intrinsics.checkNotNullParameter(colorListAdapter, "this$0");
                colorListAdapter.onAddClick.invoke();
                return;
            default:
                ColorListAdapter colorListAdapter2 = this.owner;
                Intrinsics.checkNotNullParameter(colorListAdapter2, "this$0");
                colorListAdapter2.onColorSelected.invoke(Integer.valueOf(colorListAdapter2.selectedIndex), true);
                return;
        }
    }
}
