package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps each loaded reserve native ad in the holder's cache (kind 0, the only kind built).
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdConfigHolder cache;
    public final int kind;

    public NativeAdLoadedListener(AdConfigHolder cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        cache.nativeFailCount = 0;
        cache.nativeAds.add(new CachedNativeAd(nativeAd, System.currentTimeMillis()));
    }
}
