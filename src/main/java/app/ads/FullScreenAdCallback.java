/*
 * Handles what happens around an interstitial's full-screen showing for an AdManager, in two
 * variants chosen by mode. A dismissal always reports TRUE to callback and starts loading the next
 * interstitial. A show failure may report FALSE, hand off to the reserve interstitial through
 * MyApp.appSettings.showPendingAd, or step MyApp.lastSelectedIndex back, depending on mode and
 * state. The callbacks keep MyApp.activityTracker.isShowingAd in step with whether a full-screen
 * ad is up. They clear the owner's interstitialAd once it is shown and close the owner's dialog.
 */
package app.ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.util.Log;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads2.AdUnitIds;

import java.util.Map;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0 handles a plain interstitial, any other value one with a reserve fallback
    public final int mode;
    public final Activity activity;
    public final AdManager owner;
    /**
     * Called with TRUE after a dismissal and with FALSE on some show failures. Other failure
     * routes pass it to showPendingAd or never call it.
     */
    public final Function1 callback;

    public FullScreenAdCallback(int mode, AdManager owner, Function1 cb, Activity activity) {
        this.mode = mode;
        this.activity = activity;
        this.owner = owner;
        this.callback = cb;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Activity activity2 = activity;
        AdManager owner2 = owner;
        // Both modes do the same steps here. Only the order of the superclass call and the
        // isShowingAd reset differs.
        switch (mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                MyApp app = MyApp.instance;
                AppOpenAdManager adState = MyApp.activityTracker;
                if (adState != null) {
                    // isShowingAd is cleared before the callback runs, so code reached from the
                    // callback sees no full-screen ad as showing.
                    adState.isShowingAd = false;
                }
                callback.invoke(Boolean.TRUE);
                owner2.dismissDialog();
                // Starts loading a replacement, because the shown ad was already dropped from the
                // owner in onAdShowedFullScreenContent.
                owner2.loadInterstitial(activity2);
                break;
            default:
                MyApp app2 = MyApp.instance;
                AppOpenAdManager adState2 = MyApp.activityTracker;
                if (adState2 != null) {
                    adState2.isShowingAd = false;
                }
                super.onAdDismissedFullScreenContent();
                callback.invoke(Boolean.TRUE);
                owner2.dismissDialog();
                owner2.loadInterstitial(activity2);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Function1 nativeAd = callback;
        Activity activity2 = activity;
        AdManager owner2 = owner;
        int mode2 = mode;
        Intrinsics.checkNotNullParameter(adError, "adError");
        switch (mode2) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                // activity may be null. In that case the analytics event is skipped, but the rest
                // of the failure handling still runs.
                if (activity2 != null) {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity2);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                    ViewUtils.logScreenEvent(instance, "intrShwFld" + owner2.interstitialId);
                }
                Log.d("TAG", "loadInterstitialAd:onAdFailedToShowFullScreenContent: " + adError.getMessage());
                MyApp app = MyApp.instance;
                AppOpenAdManager adState = MyApp.activityTracker;
                if (adState != null) {
                    adState.isShowingAd = false;
                }
                owner2.dismissDialog();
                // When isWallpaperActive is false, mode 0 ends without calling callback at all.
                if (MyApp.isWallpaperActive) {
                    nativeAd.invoke(Boolean.FALSE);
                    break;
                }
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                if (activity2 != null) {
                    FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(activity2);
                    Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(...)");
                    ViewUtils.logScreenEvent(instance2, "shwFld" + owner2.interstitialId);
                }
                Log.d("TAG", "loadInterstitialAd:onAdFailedToShowFullScreenContent: " + adError.getMessage());
                owner2.dismissDialog();
                // Whether MyApp.appSettings holds a reserveInterstitialAd picks the route. With
                // one, the reserve is offered through showPendingAd. Without one, the request
                // state is reset. A null appSettings counts as having no reserve.
                AdConfigHolder nativeAdLoader = MyApp.appSettings;
                Object pendingAd = null;
                if (nativeAdLoader != null) {
                    pendingAd = nativeAdLoader.reserveInterstitialAd;
                }
                if (pendingAd != null) {
                    // adId stays empty when activity is null. That fails the length test below and
                    // goes on to showPendingAd.
                    String adId = "";
                    if (activity2 != null) {
                        Map map = AdUnitIds.adUnits;
                        adId = AdUnitIds.getPref(activity2, owner2.interstitialId);
                    }
                    // Example: a stored id containing "//" reports FALSE and skips the reserve. An
                    // empty id, or one without "//", goes on to showPendingAd.
                    if (adId.length() > 0 && StringsKt.contains(adId, "//", false)) {
                        nativeAd.invoke(Boolean.FALSE);
                        break;
                    } else {
                        AdConfigHolder nativeAdLoader2 = MyApp.appSettings;
                        // If appSettings has become null since the first read, nothing more
                        // happens and callback is not called.
                        if (nativeAdLoader2 != null) {
                            nativeAdLoader2.showPendingAd(activity2, nativeAd);
                            break;
                        }
                    }
                } else {
                    // Only this no-reserve route clears interstitialRequested and isShowingAd in
                    // this mode. The reserve route leaves both as they were.
                    owner2.interstitialRequested = false;
                    AppOpenAdManager adState2 = MyApp.activityTracker;
                    if (adState2 != null) {
                        adState2.isShowingAd = false;
                    }
                    if (MyApp.isWallpaperActive) {
                        nativeAd.invoke(Boolean.FALSE);
                        break;
                    } else {
                        // Without the wallpaper flag, the shared MyApp.lastSelectedIndex steps
                        // back by one instead of calling callback. For example, 3 becomes 2.
                        MyApp.lastSelectedIndex--;
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager owner2 = owner;
        switch (mode) {
            case 0:
                super.onAdShowedFullScreenContent();
                MyApp app = MyApp.instance;
                AppOpenAdManager adState = MyApp.activityTracker;
                if (adState != null) {
                    adState.isShowingAd = true;
                }
                // Once the ad is on screen, the owner no longer holds it.
                owner2.interstitialAd = null;
                owner2.dismissDialog();
                break;
            default:
                super.onAdShowedFullScreenContent();
                // Only the non-zero mode clears interstitialRequested when the ad appears.
                owner2.interstitialRequested = false;
                MyApp app2 = MyApp.instance;
                AppOpenAdManager adState2 = MyApp.activityTracker;
                if (adState2 != null) {
                    adState2.isShowingAd = true;
                }
                owner2.interstitialAd = null;
                owner2.dismissDialog();
                break;
        }
    }
}
