/*
 * Shows the interstitial ad held by an AdManager on the given activity, after attaching a
 * FullScreenAdCallback that carries the manager, the listener and the activity. Both branches show
 * the ad only while MyApp.isWallpaperActive is set and an activity is present. Before calling show
 * they flag the shared app-open manager as showing. When the flag is clear, the manager's dialog
 * is dismissed instead.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialRunnable implements Runnable {
    public final int mode;
    public final AdManager holder;
    public final Activity activity;
    public final Function1 listener;

    public InterstitialRunnable(int mode, AdManager adManager, Function1 valueCallback, Activity activity2) {
        this.mode = mode;
        holder = adManager;
        activity = activity2;
        listener = valueCallback;
    }

    @Override
    public final void run() {
        // Mode 0 takes the case 0 branch and any other value takes the default branch; listing
        // default first does not change that matching.
        switch (mode) {
            default: {
                AdManager adManager = holder;
                Function1 valueCallback = listener;
                InterstitialAd interstitialAd = adManager.interstitialAd;
                Activity activity = this.activity;
                if (interstitialAd != null) {
                    // Non-zero modes pass 0 to FullScreenAdCallback while mode 0 passes 1, so the
                    // callback variant is swapped relative to the mode.
                    interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(0, adManager, valueCallback, activity));
                }
                if (MyApp.isWallpaperActive) {
                    if (activity != null) {
                        AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                        if (appOpenAdManager != null) {
                            // The flag is set before show is called, so it is already true when
                            // the ad opens.
                            appOpenAdManager.isShowingAd = true;
                        }
                        InterstitialAd interstitialAd2 = adManager.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.show(activity);
                        }
                    }
                    break;
                } else {
                    adManager.dismissDialog();
                    break;
                }
            }
            case 0: {
                AdManager adManager = holder;
                Function1 valueCallback = listener;
                InterstitialAd interstitialAd = adManager.interstitialAd;
                Activity activity = this.activity;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(1, adManager, valueCallback, activity));
                }
                if (MyApp.isWallpaperActive) {
                    if (activity != null) {
                        AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                        if (appOpenAdManager != null) {
                            appOpenAdManager.isShowingAd = true;
                        }
                        InterstitialAd interstitialAd2 = adManager.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.show(activity);
                        }
                    }
                    break;
                } else {
                    // Only mode 0 decrements MyApp.lastSelectedIndex when no ad is shown; this
                    // branch then ends at the close of the switch without a break.
                    --MyApp.lastSelectedIndex;
                    adManager.dismissDialog();
                }
            }
        }
    }
}
