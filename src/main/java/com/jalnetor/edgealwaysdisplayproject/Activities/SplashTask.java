/*
 * Runs the timed steps of the splash screen on SplashActivity, with type picking the step. Type 2
 * is the decision point. With no network or with ads off, it stops the progress runnable and moves
 * on at once. Otherwise it starts progress and either loads an interstitial on first launch or
 * posts type 3 two seconds later. Type 1 shows the reserve interstitial and the default branch
 * shows the static interstitial, in both cases only while the activity has window focus. Types 3
 * to 6 call proceedToNextScreen. With no case 0 in the switch, a type of 0 takes the default
 * branch.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.ads.AdConfigHolder;
import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import app.ads.AppOpenAdManager;
import app.ads.ReserveFullScreenCallback;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * A new instance is built for each posted step. Type 2 itself builds and posts a type 3 task.
 */
public final class SplashTask implements Runnable {
    // Selects which of the merged splash tasks this instance runs.
    public final int type;
    /**
     * Activity whose handler, loading text, progress fields and ad flags each step reads or
     * changes.
     */
    public final SplashActivity activity;

    /**
     * No range check is made on the type: any value outside 1 to 6 runs the default branch.
     */
    public SplashTask(SplashActivity splashActivity, int i) {
        this.type = i;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            /* Type 0 starts the older intro animation chain (SplashAnimationListener and
               SplashAnimatorListener, out of the build); nothing posts it.
            case 0: {
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Four animators drive the intro. Three 500 ms linear ones are started here, while
                // the 700 ms bounce from 0.25 to 0.5 is only built.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                ofFloat.setDuration(500L);
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.addUpdateListener(new SplashAnimationListener(splashActivity, 4));
                ofFloat.start();
                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.25f, 0.5f);
                ofFloat2.setDuration(700L);
                ofFloat2.setInterpolator(new BounceInterpolator());
                ofFloat2.addUpdateListener(new SplashAnimationListener(splashActivity, 1));
                ofFloat2.addListener(new SplashAnimatorListener(splashActivity, 0));
                ValueAnimator ofFloat3 = ValueAnimator.ofFloat(0.6f, 0.25f);
                ofFloat3.setDuration(500L);
                ofFloat3.setInterpolator(new LinearInterpolator());
                ofFloat3.addUpdateListener(new SplashAnimationListener(splashActivity, 2));
                ofFloat3.start();
                // ofFloat2 is never started in this method. Its only link is this listener, which
                // is attached to ofFloat3 after ofFloat3 has already started.
                ofFloat3.addListener(new SplashAnimatorListener(ofFloat2, 2));
                ValueAnimator ofFloat4 = ValueAnimator.ofFloat(0.25f, 1.0f);
                ofFloat4.setDuration(500L);
                ofFloat4.setInterpolator(new LinearInterpolator());
                ofFloat4.addUpdateListener(new SplashAnimationListener(splashActivity, 3));
                ofFloat4.start();
                return;
            }
            */
            case 1: {
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // The step delay is changed before the focus check, so it becomes 20 ms even when
                // no ad is shown. It is the delay that type 2 uses when posting progressRunnable.
                splashActivity.progressStepDelay = 20L;
                // Without window focus, this step changes nothing else and shows no ad.
                if (splashActivity.hasWindowFocus()) {
                    splashActivity.adLoading = false;
                    AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                    if (appOpenAdManager != null) {
                        // isShowingAd is set before the ad config is checked. If MyApp.appSettings
                        // is null, both flags stay changed and no ad is shown.
                        appOpenAdManager.isShowingAd = true;
                    }
                    Log.d("SPLASH_TAG", "showReserveInterstitialSplash:Splash ");
                    AdConfigHolder adConfigHolder = MyApp.appSettings;
                    if (adConfigHolder != null) {
                        // SplashCallback of type 2 acts as the failure path. It is also handed to
                        // the full-screen content callback attached below.
                        SplashCallback failureCallback = new SplashCallback(splashActivity, 2);
                        try {
                            InterstitialAd reserveAd = adConfigHolder.reserveInterstitialAd;
                            if (reserveAd != null) {
                                // The content callback is attached before the show decision, so it
                                // is in place whenever show is reached.
                                reserveAd.setFullScreenContentCallback(new ReserveFullScreenCallback(splashActivity, adConfigHolder, failureCallback, 1));
                            }
                            // The reserve ad is shown only while MyApp.isWallpaperActive is true.
                            // Otherwise the failure callback gets FALSE, which also clears isShowingAd.
                            if (MyApp.isWallpaperActive) {
                                Log.e("TAG", "showReserveInterstitial:");
                                AppOpenAdManager appOpenAdManager2 = MyApp.activityTracker;
                                if (appOpenAdManager2 != null) {
                                    appOpenAdManager2.isShowingAd = true;
                                }
                                InterstitialAd reserveAd2 = adConfigHolder.reserveInterstitialAd;
                                if (reserveAd2 != null) {
                                    reserveAd2.show(splashActivity);
                                }
                            } else {
                                failureCallback.invoke(Boolean.FALSE);
                            }
                        } catch (Exception e) {
                            failureCallback.invoke(Boolean.FALSE);
                        }
                    }
                }
                return;
            }
            case 2: {
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Either a missing network or ads switched off skips the ad path completely.
                if (!ViewUtils.isNetworkAvailable(splashActivity) || !AdManager.adsEnabled) {
                    TextView loadingText = splashActivity.getLoadingText();
                    if (loadingText != null) {
                        ViewUtils.hide(loadingText);
                    }
                    // progressDuration is set to the full timeout and the pending progress steps
                    // are removed before proceedToNextScreen(false) runs.
                    splashActivity.progressDuration = splashActivity.timeoutMillis;
                    Handler handler = splashActivity.getHandler();
                    if (handler != null) {
                        handler.removeCallbacks(splashActivity.progressRunnable);
                    }
                    splashActivity.proceedToNextScreen(false);
                } else {
                    // Progress steps are posted only while the activity has focus, at the current
                    // progressStepDelay.
                    if (splashActivity.hasWindowFocus()) {
                        Handler handler2 = splashActivity.getHandler();
                        if (handler2 != null) {
                            handler2.postDelayed(splashActivity.progressRunnable, splashActivity.progressStepDelay);
                        }
                    }
                    TextView loadingText2 = splashActivity.getLoadingText();
                    if (loadingText2 != null) {
                        ViewUtils.show(loadingText2);
                    }
                    // Only a first launch loads the interstitial. Later launches hide the loading
                    // text, stop progress and post type 3, which proceeds without an ad after 2000
                    // ms.
                    if (MyApp.isFirstLaunch) {
                        splashActivity.loadInterstitialAd();
                    } else {
                        TextView loadingText3 = splashActivity.getLoadingText();
                        if (loadingText3 != null) {
                            ViewUtils.hide(loadingText3);
                        }
                        Handler handler3 = splashActivity.getHandler();
                        if (handler3 != null) {
                            handler3.removeCallbacks(splashActivity.progressRunnable);
                        }
                        Handler handler4 = splashActivity.getHandler();
                        if (handler4 != null) {
                            handler4.postDelayed(new SplashTask(splashActivity, 3), 2000L);
                        }
                    }
                }
                return;
            }
            case 3: {
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Types 3, 5 and 6 all call proceedToNextScreen(false). Only type 4 passes true.
                splashActivity.proceedToNextScreen(false);
                return;
            }
            case 4: {
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.proceedToNextScreen(true);
                return;
            }
            case 5: {
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.proceedToNextScreen(false);
                return;
            }
            case 6: {
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.proceedToNextScreen(false);
                return;
            }
            default: {
                // The default branch shows the static SplashActivity.interstitialAd rather than
                // the reserve ad from the ad config.
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                if (splashActivity.hasWindowFocus()) {
                    splashActivity.adLoading = false;
                    AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                    if (appOpenAdManager != null) {
                        appOpenAdManager.isShowingAd = true;
                    }
                    // If no interstitial is loaded, the flags are still set but nothing is shown.
                    InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(splashActivity);
                    }
                }
                return;
            }
        }
    }
}
