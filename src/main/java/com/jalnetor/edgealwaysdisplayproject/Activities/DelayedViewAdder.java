/*
 * Runs on a post to give a frame layout a click handler through ViewUtils.setOnClickWithDelay and
 * then add a text view into the frame. This works like AddClockViewRunnable, except that the click
 * goes to AlwaysHomeCallback with only an action code. The variant picks the code: 0 gives 5, 1
 * gives 3, 2 gives 2, 3 gives 1, and any other value gives 4.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedViewAdder implements Runnable {
    public final int variant;
    public final FrameLayout layout;
    public final TextView textView;
    public final AlwaysHomeActivity activity;

    /**
     * The arguments are frame, text view, activity and then variant.
     */
    public DelayedViewAdder(FrameLayout frameLayout, TextView textView, AlwaysHomeActivity alwaysHomeActivity, int i) {
        this.variant = i;
        this.layout = frameLayout;
        this.textView = textView;
        this.activity = alwaysHomeActivity;
    }

    public final void run() {
        AlwaysHomeActivity alwaysHomeActivity = this.activity;
        TextView textView = this.textView;
        switch (this.variant) {
            case 0:
                // Each case reads the frame and checks the frame, the text view and the activity
                // for null before using them.
                FrameLayout frameLayout = this.layout;
                int i = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                // The 500 ms value goes to ViewUtils.setOnClickWithDelay, and the handler is
                // attached before the text view is added.
                ViewUtils.setOnClickWithDelay(frameLayout, 500L, new AlwaysHomeCallback(alwaysHomeActivity, 5));
                // addView throws IllegalStateException if the text view already has a parent, so
                // each text view can be placed by only one run.
                frameLayout.addView(textView);
                return;
            case 1:
                FrameLayout frameLayout2 = this.layout;
                int i2 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout2, "$ffm");
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                ViewUtils.setOnClickWithDelay(frameLayout2, 500L, new AlwaysHomeCallback(alwaysHomeActivity, 3));
                frameLayout2.addView(textView);
                return;
            case 2:
                FrameLayout frameLayout3 = this.layout;
                int i3 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout3, "$ffm");
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                ViewUtils.setOnClickWithDelay(frameLayout3, 500L, new AlwaysHomeCallback(alwaysHomeActivity, 2));
                frameLayout3.addView(textView);
                return;
            case 3:
                FrameLayout frameLayout4 = this.layout;
                int i4 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout4, "$ffm");
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                ViewUtils.setOnClickWithDelay(frameLayout4, 500L, new AlwaysHomeCallback(alwaysHomeActivity, 1));
                frameLayout4.addView(textView);
                return;
            // Variant 4 and any value not listed above end here with code 4.
            default:
                FrameLayout frameLayout5 = this.layout;
                int i5 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(frameLayout5, "$ffm");
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                ViewUtils.setOnClickWithDelay(frameLayout5, 500L, new AlwaysHomeCallback(alwaysHomeActivity, 4));
                frameLayout5.addView(textView);
                return;
        }
    }
}
