/*
 * Listens for the outcome of one native ad request for an AdManager and acts only on failure. It
 * writes the error message and response info to the error log and records an analytics screen
 * event named after the owner's nativeId. It then launches LoadReserveNativeCoroutine on the
 * owner's uiScope, so a reserve native ad, if one is held, fills layout. A successful load is left
 * to the superclass.
 */
package app.ads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class NativeAdListener extends AdListener {
    public final AdManager owner;
    public final Activity activity;
    public final FrameLayout layout;
    public final NativeAdView adView;

    public NativeAdListener(AdManager owner, Activity activity, FrameLayout layout, NativeAdView adView) {
        this.owner = owner;
        this.activity = activity;
        this.layout = layout;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        AdManager adController = owner;
        // The log line is the fixed prefix, the native id, the error message and the response
        // info, so each failure can be traced to its unit.
        StringBuilder sb = new StringBuilder()
            .append("Native_onAdFailedToLoad_").append(adController.nativeId)
            .append(" ")
            .append(loadAdError.getMessage())
            .append(" responseInfo ")
            .append(loadAdError.getResponseInfo());
        Log.e("TAG", sb.toString());
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        ViewUtils.logScreenEvent(instance, "LodFld" + adController.nativeId);
        NativeAdView nativeAd = adView;
        FrameLayout container = layout;
        // The coroutine receives the same layout and adView this listener was built with. A
        // reserve ad goes into that layout, or the layout's first child is dropped.
        LoadReserveNativeCoroutine resource = new LoadReserveNativeCoroutine(adController, container, nativeAd, null);
        BuildersKt.launch(adController.uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, resource);
    }
}
