package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalnetor.edgealwaysdisplayproject.MyApp;

import kotlin.jvm.functions.Function1;

/**
 * Full-screen callback of the reserve interstitial (AdConfigHolder): the holder drops the shown ad
 * and loads the next one; callback gets true after dismissal and false when it can't be shown.
 * Mode 0 is a screen's navigation ad, mode 1 the splash's.
 */
public final class ReserveFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdConfigHolder holder;
    public final Function1 callback;
    public final int mode;

    public ReserveFullScreenCallback(Activity activity, AdConfigHolder holder, Function1 callback, int mode) {
        this.activity = activity;
        this.holder = holder;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        holder.reserveInterstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdManager activityTracker = MyApp.activityTracker;
        if (activityTracker != null) {
            activityTracker.isShowingAd = false;
        }
        holder.reserveInterstitialAd = null;
        callback.invoke(Boolean.TRUE);
        holder.retryLoad();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenAdManager activityTracker = MyApp.activityTracker;
        if (activityTracker != null) {
            activityTracker.isShowingAd = false;
        }
        holder.reserveInterstitialAd = null;
        callback.invoke(Boolean.FALSE);
        holder.retryLoad();
    }
}
