/*
 * Drives the splash screen's timed steps. Mode 0 starts two 500 ms animators, one from 0.5 down to
 * 0.025 and one from 1.0 down to 0.5, and attaches SplashAnimatorListener mode 1 to the first so
 * more animation follows when it ends. Any other mode is a progress tick that reposts itself: each
 * run raises SplashActivity.progress by one and shows half of it as a percentage. Once progress
 * reaches progressMax, the tick shows the loaded interstitial, defers to SplashTask, or moves on
 * to the next screen.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.ads.AdConfigHolder;
import app.ads.AppOpenAdManager;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SplashProgressRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashProgressRunnable(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        switch (mode) {
            case 0:
                ValueAnimator firstAnimator = ValueAnimator.ofFloat(0.5F, 0.025F);
                firstAnimator.setDuration(500L);
                firstAnimator.setInterpolator(new LinearInterpolator());
                firstAnimator.addUpdateListener(new SplashAnimatorUpdateListener(activity, 5));
                firstAnimator.start();
                firstAnimator.addListener(new SplashAnimatorListener(activity, 1));
                ValueAnimator secondAnimator = ValueAnimator.ofFloat(1.0F, 0.5F);
                secondAnimator.setDuration(500L);
                secondAnimator.setInterpolator(new LinearInterpolator());
                secondAnimator.addUpdateListener(new SplashAnimatorUpdateListener(activity, 6));
                secondAnimator.start();
                return;
            default:
                float f = activity.progress;
                float f2 = activity.progressMax;
                // Each run adds 1, so reaching progressMax takes progressMax minus progress runs,
                // rounded up, each progressStepDelay apart.
                if (f < f2) {
                    activity.progress = f + 1.0F;
                    TextView textView = (TextView) activity.progressTextLazy.getValue();
                    if (textView != null) {
                        // Shows half the raw value truncated to an int; for example, a progress of
                        // 37 shows as "18%".
                        String text = (int) (activity.progress / 2) + "%";
                        textView.setText(text);
                    }
                    Handler handler = activity.getHandler();
                    if (handler != null) {
                        // Reposting this same runnable keeps the loop going. With no handler, the
                        // ticks stop and the end branch is never reached.
                        handler.postDelayed(this, activity.progressStepDelay);
                    }
                } else {
                    // Pins progress to exactly progressMax, even if it was already above it.
                    activity.progress = f2;
                    Handler handler = activity.getHandler();
                    if (handler != null) {
                        // Removes any pending post of this runnable, so no extra tick runs after
                        // the end branch.
                        handler.removeCallbacks(this);
                    }
                    if (SplashActivity.interstitialAd != null) {
                        // Without window focus, nothing is shown and this runnable does not move
                        // the screen on.
                        if (activity.hasWindowFocus()) {
                            AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                            if (appOpenAdManager != null) {
                                // The shared app-open manager's isShowingAd flag is raised before
                                // show is called.
                                appOpenAdManager.isShowingAd = true;
                            }
                            InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                            if (interstitialAd != null) {
                                interstitialAd.show(activity);
                            }
                        }
                    } else {
                        // When progress is enabled and an ad config is present, SplashTask mode 1
                        // is posted after 500 ms, unless the activity is finished. In both cases
                        // proceedToNextScreen is not called here.
                        if (activity.progressEnabled) {
                            AdConfigHolder adConfigHolder = MyApp.appSettings;
                            if ((adConfigHolder != null ? adConfigHolder.adConfig : null) != null) {
                                if (!activity.finished) {
                                    Handler handler3 = activity.getHandler();
                                    if (handler3 != null) {
                                        handler3.postDelayed(new SplashTask(activity, 1), 500L);
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        // Reached when progress is disabled or no ad configuration is loaded.
                        activity.proceedToNextScreen(false);
                    }
                }
                return;
        }
    }
}
