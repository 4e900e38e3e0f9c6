/*
 * Runnable that uses an action code to pick one of three deferred jobs on a stored callback:
 * refresh a clock preview, set up home content, or stop and hide a Lottie animation view.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.KeyEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationRunnable implements Runnable {

    public final int action;

    public final KeyEvent.Callback target;

    public AnimationRunnable(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyEvent.Callback callback = this.target;
        // The action code also fixes the cast, so a code paired with the wrong kind of callback
        // throws ClassCastException when run.
        switch (this.action) {
            case 0:
                ((ClockPreviewAlignmentActivity) callback).refreshClockView();
                break;
            case 1:
                ((EdgeHomeActivity) callback).setupContent();
                break;
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) callback;
                lottieAnimationView.clearAnimation();
                // 8 is View.GONE, so the hidden animation view also takes no layout space.
                lottieAnimationView.setVisibility(8);
                break;
        }
    }
}
