/*
 * Runs on a post to finish a clock preview tile: it gives a frame layout a click handler through
 * ViewUtils.setOnClickWithDelay and then adds the clock text view into that frame. The variant
 * only changes the action code handed to AlwaysHomeDisplayAction: 0 for variant 0, 5 for any other
 * value. The tile index and model go to that action unchanged.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AddClockViewRunnable implements Runnable {
    /**
     * Chooses the action code passed to AlwaysHomeDisplayAction in run; only 0 is treated
     * specially.
     */
    public final int variant;
    public final FrameLayout layout;
    public final TextView clockView;
    public final AlwaysHomeActivity activity;
    public final AlwaysOnDisplayModel model;
    public final int index;

    /**
     * The arguments come in a different order from the fields: i is the tile index and i2 is the
     * variant.
     */
    public AddClockViewRunnable(FrameLayout frameLayout, TextView textView, AlwaysHomeActivity alwaysHomeActivity, int i, AlwaysOnDisplayModel alwaysOnDisplayModel, int i2) {
        this.variant = i2;
        this.layout = frameLayout;
        this.clockView = textView;
        this.activity = alwaysHomeActivity;
        this.index = i;
        this.model = alwaysOnDisplayModel;
    }

    public final void run() {
        int i = this.index;
        AlwaysOnDisplayModel alwaysOnDisplayModel = this.model;
        AlwaysHomeActivity alwaysHomeActivity = this.activity;
        TextView textView = this.clockView;
        FrameLayout frameLayout = this.layout;
        switch (this.variant) {
            case 0:
                int i2 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                Intrinsics.checkNotNullParameter(textView, "$clockView");
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(alwaysOnDisplayModel, "$integer");
                // The 500 ms value goes to ViewUtils.setOnClickWithDelay. The listener is set on
                // the frame, not on the text view, before the text view is added.
                ViewUtils.setOnClickWithDelay(frameLayout, 500L, new AlwaysHomeDisplayAction(alwaysHomeActivity, i, alwaysOnDisplayModel, 0));
                // addView throws IllegalStateException if the text view already has a parent, so
                // each text view can be placed by only one run.
                frameLayout.addView(textView);
                return;
            default:
                int i3 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                Intrinsics.checkNotNullParameter(textView, "$clockView");
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(alwaysOnDisplayModel, "$model");
                // Every variant other than 0 ends here, so for example variant 1 or 7 both give
                // action code 5.
                ViewUtils.setOnClickWithDelay(frameLayout, 500L, new AlwaysHomeDisplayAction(alwaysHomeActivity, i, alwaysOnDisplayModel, 5));
                frameLayout.addView(textView);
                return;
        }
    }
}
