package com.bravorio.screen.alwaysondisplay.listener;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A screen's native ad: the loaded ad (dropped again when the screen is already gone) and the load
 * result. A failed load leaves the ad slot empty.
 */
public class NativeAdListener extends AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity activity;
    public UnifiedNativeAd nativeAd;

    public NativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (this.activity.isDestroyed()) {
            unifiedNativeAd.destroy();
            return;
        }
        this.nativeAd = unifiedNativeAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ADTAG", "native ad: " + loadAdError.getMessage());
    }
}
