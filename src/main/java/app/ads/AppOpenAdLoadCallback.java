/*
 * Receives the outcome of one app-open ad request made for an AppOpenAdManager. A successful load
 * stores the ad in the manager's appOpenAd field, where other code can read it. A failed load only
 * records an analytics screen event, using the manager's application as the context, and starts no
 * retry.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(manager.application);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        ViewUtils.logScreenEvent(instance, "AppOpnAd_fldToLoad");
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "appOpenAd");
        super.onAdLoaded(appOpenAd);
        // This overwrites any ad held before. A failed request never touches this field, so a
        // previously loaded ad stays in place.
        manager.appOpenAd = appOpenAd;
    }
}
