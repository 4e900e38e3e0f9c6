/*
 * Runnable that makes ColorPickerActivity's selected-colors adapter rebind every row by calling
 * notifyDataSetChanged. ColorSelectionHandler posts it onto the color list view after handing new
 * colors to the adapter, so the rebind runs on a later pass of the UI thread's queue. Each branch
 * of run, the default included, does the same thing, so kind does not change the result.
 */
package app.colorpicker;

import androidx.recyclerview.widget.RecyclerView;

import com.custom.colorpicker.ColorPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterRefreshRunnable implements Runnable {
    /**
     * Selects a branch only. ColorSelectionHandler passes 2, 5 or 6, and 6 lands in the default
     * branch.
     */
    public final int kind;
    /**
     * The adapter is read from this activity when run executes, not when the runnable is built, so
     * whatever adapter the field holds at that moment is refreshed.
     */
    public final ColorPickerActivity activity;

    public AdapterRefreshRunnable(ColorPickerActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        RecyclerView.Adapter adapter;
        switch (this.kind) {
            case 0: {
                adapter = this.activity.selectedColorsListAdapter;
                // Kotlin lateinit guard: the throw call raises
                // UninitializedPropertyAccessException naming the field, so notifyDataSetChanged
                // is reached only with a set adapter.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    adapter = null;
                }

                // Invalidates all items rather than a range, so any number of changed colors is
                // redrawn in one call.
                adapter.notifyDataSetChanged();
                break;
            }

            case 1: {
                adapter = this.activity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    adapter = null;
                }

                adapter.notifyDataSetChanged();
                break;
            }

            case 2: {
                adapter = this.activity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    adapter = null;
                }

                adapter.notifyDataSetChanged();
                break;
            }

            case 3: {
                adapter = this.activity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    adapter = null;
                }

                adapter.notifyDataSetChanged();
                break;
            }

            case 4: {
                adapter = this.activity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    adapter = null;
                }

                adapter.notifyDataSetChanged();
                break;
            }

            case 5: {
                adapter = this.activity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    adapter = null;
                }

                adapter.notifyDataSetChanged();
                break;
            }

            // Reached by kind 6 and by any value outside 0 to 5.
            default: {
                adapter = this.activity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    adapter = null;
                }

                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
