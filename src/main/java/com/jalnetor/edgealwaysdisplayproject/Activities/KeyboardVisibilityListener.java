/*
 * Watches the global layout passes of a ConstraintLayout to judge whether the soft keyboard is
 * open, and shows or removes the ad of DetailEmojisActivity to match. While the keyboard covers
 * the screen, the activity's AdController is destroyed and cleared. Otherwise loadAd is called.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.AdController;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ConstraintLayout layout;
    public final DetailEmojisActivity activity;

    public KeyboardVisibilityListener(ConstraintLayout constraintLayout, DetailEmojisActivity detailEmojisActivity) {
        this.layout = constraintLayout;
        this.activity = detailEmojisActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int i = DetailEmojisActivity.DEFAULT_POSITION;
        DetailEmojisActivity this_apply = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "this$0");
        Rect rect = new Rect();
        this.layout.getWindowVisibleDisplayFrame(rect);
        // With a root height of 2000 and a visible bottom of 1600, the gap of 400 is over 300, so
        // the keyboard counts as open. A bottom of 1900 leaves 100, and the ad is loaded.
        int screenHeight = this.layout.getRootView().getHeight();
        // More than 15% of the screen hidden means the keyboard is showing
        if (((double) (screenHeight - rect.bottom)) > ((double) screenHeight) * 0.15d) {
            AdController adController = this_apply.adLoader;
            if (adController != null) {
                adController.destroy();
                // Clearing the field makes later passes with the keyboard still open do nothing.
                this_apply.adLoader = null;
                return;
            }
            return;
        }
        // This runs on every layout pass without the keyboard, so loadAd may be called many times.
        this_apply.loadAd();
    }
}
