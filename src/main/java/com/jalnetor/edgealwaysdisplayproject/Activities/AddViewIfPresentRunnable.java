/*
 * Appends a frame layout to a linear container when run, but only if the container exists. A null
 * frame fails the Kotlin parameter check and throws. A null container is accepted, and the run
 * then does nothing. Every branch, default included, does the same null-guarded add, so the
 * variant does not change the result.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AddViewIfPresentRunnable implements Runnable {
    public final int variant;
    public final FrameLayout layout;
    /**
     * May be null; in that case run skips the add and returns.
     */
    public final LinearLayout container;

    /**
     * The arguments come in a different order from the fields: container, frame, then variant.
     */
    public AddViewIfPresentRunnable(LinearLayout linearLayout, FrameLayout frameLayout, int i) {
        this.variant = i;
        this.container = linearLayout;
        this.layout = frameLayout;
    }

    public final void run() {
        // Held as a ViewGroup because only addView is called on it.
        ViewGroup viewGroup = this.container;
        FrameLayout frameLayout = this.layout;
        switch (this.variant) {
            case 0:
                int i = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                if (viewGroup != null) {
                    // ViewGroup.addView throws IllegalStateException if the frame already has a
                    // parent, so a given frame can be added by only one run.
                    viewGroup.addView(frameLayout);
                    return;
                }
                return;
            case 1:
                int i2 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                if (viewGroup != null) {
                    viewGroup.addView(frameLayout);
                    return;
                }
                return;
            case 2:
                int i3 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                if (viewGroup != null) {
                    viewGroup.addView(frameLayout);
                    return;
                }
                return;
            case 3:
                int i4 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                if (viewGroup != null) {
                    viewGroup.addView(frameLayout);
                    return;
                }
                return;
            case 4:
                int i5 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                if (viewGroup != null) {
                    viewGroup.addView(frameLayout);
                    return;
                }
                return;
            default:
                int i6 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                if (viewGroup != null) {
                    viewGroup.addView(frameLayout);
                    return;
                }
                return;
        }
    }
}
