/*
 * Acts as a one-argument Kotlin callback for several splash-screen events, with `type` choosing
 * how the argument is read. Type 0 receives a list of billing `ProductDetails` and posts a
 * `DispatchRunnable` to the main looper for each entry that has subscription offers. Type 2
 * receives a Boolean about the interstitial ad: it either proceeds to the next screen or loads a
 * new ad. Type 1 and any other value receive a Boolean that is stored as the remote-config-fetched
 * flag. On true, the flow moves on to ad consent; on false, it hides the loading text, cancels the
 * progress runnable and posts a retry `SplashTask` two seconds later. Every branch returns `Unit`.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import app.ads.AppOpenAdManager;
import app.ads2.AdUnitIds;
import app.dispatch.DispatchRunnable;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SplashCallback implements Function1 {
    /**
     * Type 0 casts `obj` to `List`, and every other value casts it to `Boolean`; a mismatch throws
     * `ClassCastException`.
     */
    public final int type;
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity, int i) {
        this.type = i;
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SplashActivity splashActivity = this.activity;
        switch (this.type) {
            case 0:
                // A null list throws at the check below, before any item is posted.
                List list = (List) obj;
                InterstitialAd ad = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "productDetailsList");
                // Only entries with subscription offers are handled. Each is posted separately to
                // the main looper.
                for (ProductDetails productDetails : (List<ProductDetails>) list) {
                    if (productDetails.getSubscriptionOfferDetails() != null) {
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(16, productDetails, splashActivity));
                    }
                }
                return unit;
            case 1:
                boolean success = ((Boolean) obj).booleanValue();
                InterstitialAd ad2 = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Success sets `progressStarted` before `setAdConsent` is called, so the flag is
                // already true during consent handling.
                if (success) {
                    splashActivity.progressStarted = true;
                    AdUnitIds.setRemoteConfigFetched(splashActivity, true);
                    splashActivity.setAdConsent();
                } else {
                    // The false result is still stored, replacing any earlier true value.
                    AdUnitIds.setRemoteConfigFetched(splashActivity, false);
                    TextView loadingText = splashActivity.getLoadingText();
                    if (loadingText != null) {
                        ViewUtils.hide(loadingText);
                    }
                    Handler handler = splashActivity.getHandler();
                    // Any pending `progressRunnable` is removed before the retry is scheduled on
                    // the same handler. If `getHandler` returns null, both steps are skipped and
                    // no retry is posted.
                    if (handler != null) {
                        handler.removeCallbacks(splashActivity.progressRunnable);
                    }
                    Handler handler2 = splashActivity.getHandler();
                    if (handler2 != null) {
                        // `SplashTask` type 5 runs 2000 ms later; the default branch below uses
                        // type 6 instead.
                        handler2.postDelayed(new SplashTask(splashActivity, 5), 2000L);
                    }
                }
                return unit;
            case 2:
                boolean success2 = ((Boolean) obj).booleanValue();
                InterstitialAd ad3 = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // On success, the static interstitial reference is dropped and `lastSelectedIndex`
                // is set to 4 before `proceedToNextScreen(true)`. On failure, a new interstitial
                // is loaded instead.
                if (success2) {
                    splashActivity.progressRunning = true;
                    MyApp.lastSelectedIndex = 4;
                    SplashActivity.interstitialAd = null;
                    Log.d("SPLASH_TAG", "onAdDismissedReserve:Splash ");
                    splashActivity.proceedToNextScreen(true);
                } else {
                    splashActivity.loadInterstitialAd();
                }
                // The app-open manager's showing flag is cleared in both outcomes, and skipped
                // when `activityTracker` is null.
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isShowingAd = false;
                }
                return unit;
            // Mirrors type 1 except for the retry task's type. `SplashConsentDismissListener`
            // builds type 3, which lands here.
            default:
                boolean success3 = ((Boolean) obj).booleanValue();
                InterstitialAd ad4 = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                if (success3) {
                    splashActivity.progressStarted = true;
                    AdUnitIds.setRemoteConfigFetched(splashActivity, true);
                    splashActivity.setAdConsent();
                } else {
                    AdUnitIds.setRemoteConfigFetched(splashActivity, false);
                    TextView loadingText2 = splashActivity.getLoadingText();
                    if (loadingText2 != null) {
                        ViewUtils.hide(loadingText2);
                    }
                    Handler handler3 = splashActivity.getHandler();
                    if (handler3 != null) {
                        handler3.removeCallbacks(splashActivity.progressRunnable);
                    }
                    Handler handler4 = splashActivity.getHandler();
                    if (handler4 != null) {
                        handler4.postDelayed(new SplashTask(splashActivity, 6), 2000L);
                    }
                }
                return unit;
        }
    }
}
