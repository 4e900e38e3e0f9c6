/*
 * Reacts to full-screen ad events for two kinds of owner, chosen by kind. Kind 0 serves an
 * AppOpenAdManager: it keeps isShowingAd in step with the ad and requests a new ad after
 * dismissal. Any other kind serves a SplashActivity showing the static interstitial. There it sets
 * progressRunning, clears the interstitial, updates the shared manager on MyApp, and calls
 * proceedToNextScreen on dismissal or a failed show. Both sides share isShowingAd on the manager,
 * so a splash ad also marks the app-open manager as busy.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenAdCallback2 extends FullScreenContentCallback {
    /**
     * 0 means target is an AppOpenAdManager; every other value means target is a SplashActivity.
     */
    public final int kind;
    public final Object target;

    public FullScreenAdCallback2(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) obj;
                // The used ad is dropped and the flag reset before loadAd, so the next request
                // starts from an empty slot.
                appOpenAdManager.appOpenAd = null;
                appOpenAdManager.isShowingAd = false;
                appOpenAdManager.loadAd();
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) obj;
                splashActivity.progressRunning = true;
                InterstitialAd ad = SplashActivity.interstitialAd;
                // Clearing the static field means a later read of SplashActivity.interstitialAd
                // finds no ad to show again.
                SplashActivity.interstitialAd = null;
                MyApp myApp = MyApp.instance;
                AppOpenAdManager appOpenAdManager2 = MyApp.activityTracker;
                // The manager on MyApp may not exist yet; the flag is only reset when it does.
                if (appOpenAdManager2 != null) {
                    appOpenAdManager2.isShowingAd = false;
                }
                Log.d("SPLASH_TAG", "onAdDismissedFullScreenContent: ");
                MyApp.lastSelectedIndex = 4;
                // Dismissal passes true, while a failed show below passes false.
                splashActivity.proceedToNextScreen(true);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                ((AppOpenAdManager) this.target).isShowingAd = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.progressRunning = true;
                SplashActivity.interstitialAd = null;
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isShowingAd = false;
                }
                // The pending progressRunnable is removed before moving on, so it cannot also
                // fire. With no handler, that step is skipped.
                Handler handler = splashActivity.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(splashActivity.progressRunnable);
                }
                splashActivity.proceedToNextScreen(false);
                Log.d("SPLASH_TAG", "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
                // The failure is also logged as an analytics event, after navigation has already
                // been requested.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(splashActivity);
                Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                ViewUtils.logScreenEvent(analytics, "SplashAdFailedToShow");
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // Marks the ad as on screen until the dismiss or fail callback resets it.
                appOpenAdManager.isShowingAd = true;
                Log.d("click", "resumne add show: ");
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appOpenAdManager.application);
                Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                ViewUtils.logScreenEvent(analytics, "resumAdShow_AftrMnimiz");
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.progressRunning = true;
                AppOpenAdManager appOpenAdManager2 = MyApp.activityTracker;
                if (appOpenAdManager2 != null) {
                    // Marks the shared manager busy while the splash interstitial is up.
                    appOpenAdManager2.isShowingAd = true;
                }
                Handler handler = splashActivity.getHandler();
                if (handler != null) {
                    // Once the ad is showing, the progress runnable is cancelled. Unlike the
                    // failure path, no navigation happens here.
                    handler.removeCallbacks(splashActivity.progressRunnable);
                    return;
                }
                return;
        }
    }
}
