/*
 * Refreshes a MyActivity's selected-colors list when run. Every branch calls notifyDataSetChanged
 * on the activity's selectedColorsListAdapter, so the list rebinds to whatever the adapter holds
 * at that moment. ColorChangeHandler posts instances with kinds 4, 5 and 6 to a list view's queue
 * after handing the adapter new colors, so the refresh happens once that callback has returned.
 * The kind chooses a branch but never changes the effect.
 */
package app.colorpicker;

import internal.Intrinsics;
import app.colorpicker.ui.ColorListAdapter;

import com.custom.colorpicker.MyActivity;

public final class SelectedColorsRefresher implements Runnable {

    /**
     * Any int is accepted, and values outside 0 to 5 fall to the default branch, which acts like
     * the rest.
     */
    public final int kind;

    /**
     * Its adapter field is read when run executes, not at construction, so the adapter in place at
     * that moment is the one refreshed.
     */
    public final MyActivity activity;

    public SelectedColorsRefresher(MyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Each branch either refreshes and returns or throws, so no branch falls through into the
     * next.
     */
    @Override
    public final void run() {
        MyActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                MyActivity myActivity = activity;
                int i0 = MyActivity.defaultIndex;
                // The activity is checked against null before its adapter field is read.
                Intrinsics.checkNotNullParameter(myActivity, "this$0");
                ColorListAdapter colorListAdapter = myActivity.selectedColorsListAdapter;
                // A null adapter means the list was never set up. The helper reports it, and throw
                // null keeps the branch from continuing.
                if (colorListAdapter != null) {
                    colorListAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
            }
            case 1: {
                MyActivity myActivity2 = activity;
                int i1 = MyActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(myActivity2, "this$0");
                ColorListAdapter colorListAdapter2 = myActivity2.selectedColorsListAdapter;
                if (colorListAdapter2 != null) {
                    colorListAdapter2.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
            }
            case 2: {
                MyActivity myActivity3 = activity;
                int i2 = MyActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(myActivity3, "this$0");
                ColorListAdapter colorListAdapter3 = myActivity3.selectedColorsListAdapter;
                if (colorListAdapter3 != null) {
                    colorListAdapter3.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
            }
            case 3: {
                MyActivity myActivity4 = activity;
                int i3 = MyActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(myActivity4, "this$0");
                ColorListAdapter colorListAdapter4 = myActivity4.selectedColorsListAdapter;
                if (colorListAdapter4 != null) {
                    colorListAdapter4.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
            }
            // Kind 4 is posted by ColorChangeHandler's case 0.
            case 4: {
                MyActivity myActivity5 = activity;
                int i4 = MyActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(myActivity5, "this$0");
                ColorListAdapter colorListAdapter5 = myActivity5.selectedColorsListAdapter;
                if (colorListAdapter5 != null) {
                    colorListAdapter5.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
            }
            // Kind 5 comes from ColorChangeHandler's picker-sync path. Unlike kinds 0 to 4, it
            // skips reading defaultIndex, but it refreshes the same way.
            case 5: {
                MyActivity myActivity6 = activity;
                Intrinsics.checkNotNullParameter(myActivity6, "this$0");
                ColorListAdapter colorListAdapter6 = myActivity6.selectedColorsListAdapter;
                if (colorListAdapter6 != null) {
                    colorListAdapter6.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
            }
            // Kind 6 from ColorChangeHandler's case 1 ends here, as does any value outside 0 to 5,
            // including negatives.
            default: {
                MyActivity myActivity7 = activity;
                Intrinsics.checkNotNullParameter(myActivity7, "this$0");
                ColorListAdapter colorListAdapter7 = myActivity7.selectedColorsListAdapter;
                if (colorListAdapter7 != null) {
                    colorListAdapter7.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
            }
        }
    }
}
