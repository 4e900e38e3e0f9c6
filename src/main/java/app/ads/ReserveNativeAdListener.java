/*
 * Handles a failed native ad load for an AdConfigHolder: it counts the failure, logs an analytics
 * event and starts another load through loadNativeAd while nativeFailCount is below
 * nativeMaxRetries.
 */
package app.ads;

import android.util.Log;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveNativeAdListener extends AdListener {
    public final AdConfigHolder cache;

    public ReserveNativeAdListener(AdConfigHolder nativeAdLoader) {
        this.cache = nativeAdLoader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        Log.d("TAG", "ReserveNativeAdFailedToLoad: " + loadAdError.getMessage());
        AdConfigHolder nativeAdLoader = this.cache;
        // With nativeMaxRetries 2, the first failure loads again and the second leaves the count
        // at 2, so no further load is started.
        nativeAdLoader.nativeFailCount++;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(nativeAdLoader.context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        ViewUtils.logScreenEvent(firebaseAnalytics, "NtvLoadFldRESERVE_NATIVE_ID");
        if (nativeAdLoader.nativeFailCount < nativeAdLoader.nativeMaxRetries) {
            nativeAdLoader.loadNativeAd();
        }
    }
}
