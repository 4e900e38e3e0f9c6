/*
 * Receives the result of one interstitial ad request and writes it into the object that asked for
 * it, with kind choosing the branch in both callbacks. Kind 0 keeps its state on an AdConfigHolder
 * (reserveInterstitialAd, failCount, isLoading) and retries failed loads up to maxRetries. The
 * other kinds share the static SplashActivity.interstitialAd slot, which the dispatch tasks read
 * before showing an ad. Kind 1 also moves the splash screen on: it cancels the pending
 * progressRunnable, animates progress over 400 and, unless the splash has finished, posts a
 * SplashTask 500 ms later.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashTask;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the owner type: 0 AdConfigHolder, 1 SplashActivity, 2 LanguageSelectionActivity,
 * anything else PremiumActivity. owner must match, or the cast fails.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Fixed at construction, so one instance always serves the same owner type in both
     * onAdFailedToLoad and onAdLoaded.
     */
    public final int kind;
    public final Object owner;

    /**
     * The owner comes first and the kind second, which is the reverse of the field order.
     */
    public InterstitialLoadCallback(Object obj, int i10) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Object obj = this.owner;
        int i10 = this.kind;
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        switch (i10) {
            case 0:
                // Only the kind 0 branch forwards the failure to the superclass.
                super.onAdFailedToLoad(loadAdError);
                AdConfigHolder nativeAdLoader = (AdConfigHolder) obj;
                // failCount counts consecutive failures, because the kind 0 branch of onAdLoaded
                // sets it back to 0.
                nativeAdLoader.failCount++;
                Log.d("TAG", "loadInterstitialAd:onAdFailedToLoad: " + loadAdError.getMessage());
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(nativeAdLoader.context);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics, "AdLoadFld" + nativeAdLoader.adUnitId);
                // The loading flag and the stored ad are cleared before any retry, so the holder
                // no longer reports a load in progress and does not keep an ad from an earlier
                // load.
                nativeAdLoader.isLoading = false;
                nativeAdLoader.reserveInterstitialAd = null;
                // With maxRetries 3, the first and second failures call loadInterstitial again,
                // and the third leaves failCount at 3 and stops retrying.
                if (nativeAdLoader.failCount < nativeAdLoader.maxRetries) {
                    nativeAdLoader.loadInterstitial();
                    return;
                }
                return;
            case 1:
                Log.d("SPLASH_TAG", "Splash onAdFailedToLoad: " + loadAdError.getMessage());
                SplashActivity splashActivity = (SplashActivity) obj;
                FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(splashActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics2, "SplashAdFailedToLoad");
                splashActivity.adLoading = false;
                // Clearing the shared slot makes the dispatch tasks run their callback instead of
                // trying to show an ad.
                SplashActivity.interstitialAd = null;
                splashActivity.progressEnabled = true;
                AdConfigHolder nativeAdLoader2 = MyApp.appSettings;
                // The splash only moves on early when the app-wide AdConfigHolder already holds a
                // reserve interstitial; otherwise the method returns without touching the handler.
                if ((nativeAdLoader2 != null ? nativeAdLoader2.reserveInterstitialAd : null) != null) {
                    Handler handler = splashActivity.getHandler();
                    if (handler != null) {
                        // Cancels the pending progress steps so they do not run alongside the 400
                        // progress animation started next.
                        handler.removeCallbacks(splashActivity.progressRunnable);
                    }
                    splashActivity.animateProgress(400);
                    // No follow-up task is posted once the splash has finished, or when getHandler
                    // returns null.
                    if (!splashActivity.finished) {
                        Handler handler2 = splashActivity.getHandler();
                        if (handler2 != null) {
                            // This failure path posts SplashTask kind 1, and a successful load
                            // posts kind 7.
                            handler2.postDelayed(new SplashTask(splashActivity, 1), 500L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Kinds 2 and other values only clear the slot and log an event; unlike kind 0,
                // they make no retry.
                SplashActivity.interstitialAd = null;
                LanguageSelectionActivity languageSelectionActivity = (LanguageSelectionActivity) obj;
                FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(languageSelectionActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics3, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics3, "LngSplshAdFldLoad");
                return;
            default:
                SplashActivity.interstitialAd = null;
                PremiumActivity premiumActivity = (PremiumActivity) obj;
                FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(premiumActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics4, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics4, "PremiumActivity_onAdFailedToLoad");
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        int i10 = this.kind;
        switch (i10) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                super.onAdLoaded(interstitialAd);
                Log.d("TAG", "ReserveInterstitialAd:onAdLoaded: ");
                AdConfigHolder nativeAdLoader = (AdConfigHolder) this.owner;
                // Resetting the counter here is what makes the retry limit in onAdFailedToLoad
                // apply per run of failures.
                nativeAdLoader.failCount = 0;
                nativeAdLoader.isLoading = false;
                nativeAdLoader.reserveInterstitialAd = interstitialAd;
                return;
            case 1:
                InterstitialAd interstitialAd2 = (InterstitialAd) obj;
                Intrinsics.checkNotNullParameter(interstitialAd2, "interstitialAd");
                SplashActivity splashActivity = (SplashActivity) this.owner;
                splashActivity.adLoading = false;
                splashActivity.progressEnabled = false;
                SplashActivity.interstitialAd = interstitialAd2;
                splashActivity.progressStepDelay = 20L;
                Log.d("SPLASH_TAG", "onAdLoaded: ");
                InterstitialAd interstitialAd3 = SplashActivity.interstitialAd;
                if (interstitialAd3 != null) {
                    // The full-screen callback is attached before the SplashTask below can show
                    // the ad, so the ad's show and dismiss events reach FullScreenAdCallback2.
                    interstitialAd3.setFullScreenContentCallback(new FullScreenAdCallback2(splashActivity, 1));
                }
                Handler handler = splashActivity.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(splashActivity.progressRunnable);
                }
                splashActivity.animateProgress(400);
                if (!splashActivity.finished) {
                    Handler handler2 = splashActivity.getHandler();
                    if (handler2 != null) {
                        handler2.postDelayed(new SplashTask(splashActivity, 7), 500L);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                InterstitialAd interstitialAd4 = (InterstitialAd) obj;
                Intrinsics.checkNotNullParameter(interstitialAd4, "interstitialAd");
                // This branch and the default one write the same static slot, so whichever load
                // finishes last replaces the other's ad.
                SplashActivity.interstitialAd = interstitialAd4;
                return;
            default:
                InterstitialAd interstitialAd5 = (InterstitialAd) obj;
                Intrinsics.checkNotNullParameter(interstitialAd5, "interstitialAd");
                SplashActivity.interstitialAd = interstitialAd5;
                return;
        }
    }
}
