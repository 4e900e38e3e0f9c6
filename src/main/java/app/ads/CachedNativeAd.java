package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A reserve native ad with the time it arrived; LoadNativeAdsCoroutine keeps an unused one for an
 * hour.
 */
public final class CachedNativeAd {
    public final NativeAd ad;
    public final long timestamp;
    public boolean used;

    public CachedNativeAd(NativeAd ad, long timestamp) {
        this.ad = ad;
        this.timestamp = timestamp;
    }
}
