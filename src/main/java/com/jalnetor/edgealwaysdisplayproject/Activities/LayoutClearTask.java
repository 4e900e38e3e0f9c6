/*
 * Empties a LinearLayout when run. Every type value, 0 through 4 or any other, takes the same
 * path: if the layout exists, all of its child views are removed, and otherwise run does nothing.
 * The layout is captured at construction, so run acts on that instance whenever it executes.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.LinearLayout;

/**
 * run changes a view, so it must execute on the thread that owns the layout's view hierarchy.
 */
public final class LayoutClearTask implements Runnable {
    // Selects which of the merged tasks this instance runs; all of them clear the layout.
    public final int type;
    public final LinearLayout layout;

    /**
     * A null layout is accepted here and is only checked when the task runs.
     */
    public LayoutClearTask(LinearLayout linearLayout, int i) {
        this.type = i;
        this.layout = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LinearLayout linearLayout = this.layout;
        switch (this.type) {
            case 0: {
                int mode = AlwaysHomeActivity.DEFAULT_MODE;
                // A null layout makes run a no-op instead of throwing.
                if (linearLayout != null) {
                    linearLayout.removeAllViews();
                    return;
                }
                return;
            }
            case 1: {
                int mode = AlwaysHomeActivity.DEFAULT_MODE;
                if (linearLayout != null) {
                    linearLayout.removeAllViews();
                    return;
                }
                return;
            }
            case 2: {
                int mode = AlwaysHomeActivity.DEFAULT_MODE;
                if (linearLayout != null) {
                    linearLayout.removeAllViews();
                    return;
                }
                return;
            }
            case 3: {
                int mode = AlwaysHomeActivity.DEFAULT_MODE;
                if (linearLayout != null) {
                    linearLayout.removeAllViews();
                    return;
                }
                return;
            }
            case 4: {
                int mode = AlwaysHomeActivity.DEFAULT_MODE;
                if (linearLayout != null) {
                    linearLayout.removeAllViews();
                    return;
                }
                return;
            }
            default: {
                int mode = AlwaysHomeActivity.DEFAULT_MODE;
                if (linearLayout != null) {
                    linearLayout.removeAllViews();
                    return;
                }
                return;
            }
        }
    }
}
