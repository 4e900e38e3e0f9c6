/*
 * Animator listener for the splash screen that acts only when an animation ends, choosing the next
 * animation step by mode. Mode 0 waits 500 ms and starts SplashProgressRunnable in mode 0. That
 * runnable attaches this listener in mode 1 to its first animator, and mode 1 then starts two more
 * 500 ms animators. Other modes restart a ValueAnimator held as the owner. The owner's type must
 * match the mode, or the cast throws ClassCastException.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    /**
     * A SplashActivity for modes 0 and 1, and a ValueAnimator for any other mode.
     */
    public final Object owner;

    public SplashAnimatorListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void noOpA(Animator animator) {}
    private final void noOpB(Animator animator) {}
    private final void noOpC(Animator animator) {}
    private final void noOpD(Animator animator) {}
    private final void noOpE(Animator animator) {}
    private final void noOpF(Animator animator) {}
    private final void noOpG(Animator animator) {}
    private final void noOpH(Animator animator) {}
    private final void noOpI(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Object owner = this.owner;
        switch (mode) {
            case 0:
                // Posted through the main looper, so the runnable runs on the UI thread after a
                // half-second pause.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashProgressRunnable((SplashActivity) owner, 0), 500L);
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) owner;
                ValueAnimator firstAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                firstAnimator.setDuration(500L);
                firstAnimator.setInterpolator(new LinearInterpolator());
                firstAnimator.addUpdateListener(new SplashAnimatorUpdateListener(splashActivity, 7));
                firstAnimator.start();
                // Runs alongside the first animator with the same 500 ms linear timing but stops
                // at 0.85 instead of 1.0. Update listener modes 7 and 8 consume the two values.
                ValueAnimator secondAnimator = ValueAnimator.ofFloat(0.0f, 0.85f);
                secondAnimator.setDuration(500L);
                secondAnimator.setInterpolator(new LinearInterpolator());
                secondAnimator.addUpdateListener(new SplashAnimatorUpdateListener(splashActivity, 8));
                secondAnimator.start();
                return;
            default:
                ((ValueAnimator) owner).start();
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
