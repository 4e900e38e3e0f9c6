package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import java.util.ArrayList;

import app.ads2.AdUnitIds;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * MyApp.appSettings: the reserve ads that screens fall back on when their own ad is missing, one
 * interstitial (unit RESERVE_INTERSTITIAL_ID) and native ads (unit RESERVE_NATIVE_ID). Built by the
 * splash once consent is settled; reload() refills whatever is missing.
 */
public final class AdConfigHolder {
    public final Context context;
    public final String adUnitId;
    public final String nativeAdId;
    public InterstitialAd reserveInterstitialAd;
    public boolean isLoading;
    public int failCount;
    public final int maxRetries = 3;
    public final ArrayList<CachedNativeAd> nativeAds = new ArrayList<>();
    public int nativeFailCount;
    public final int nativeMaxRetries = 3;

    public AdConfigHolder(Context context) {
        this.context = context;
        this.adUnitId = AdUnitIds.getPref(context, "RESERVE_INTERSTITIAL_ID");
        this.nativeAdId = AdUnitIds.getPref(context, "RESERVE_NATIVE_ID");
        reload();
    }

    public void reload() {
        failCount = 0;
        nativeFailCount = 0;
        if (reserveInterstitialAd == null) {
            loadInterstitial();
        }
        loadNativeAd();
    }

    /**
     * One interstitial load at a time; InterstitialLoadCallback kind 0 keeps the ad or retries.
     */
    public void loadInterstitial() {
        if (!AdManager.adsEnabled || isLoading || !ViewUtils.isNetworkAvailable(context)) {
            return;
        }
        if (adUnitId.length() > 0 && adUnitId.contains("//")) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
    }

    public void retryLoad() {
        failCount = 0;
        loadInterstitial();
    }

    /**
     * Shows the reserve interstitial while the app is in the foreground; callback gets true after
     * it is dismissed, false when it can't be shown. In the background nothing is shown and the
     * caller's interstitial counter steps back.
     */
    public void showPendingAd(Activity activity, Function1 callback) {
        InterstitialAd ad = reserveInterstitialAd;
        if (ad == null) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        ad.setFullScreenContentCallback(new ReserveFullScreenCallback(activity, this, callback, 0));
        if (MyApp.isWallpaperActive && activity != null) {
            Log.e("TAG", "showReserveInterstitial:");
            AppOpenAdManager activityTracker = MyApp.activityTracker;
            if (activityTracker != null) {
                activityTracker.isShowingAd = true;
            }
            ad.show(activity);
        } else {
            MyApp.lastSelectedIndex = MyApp.lastSelectedIndex - 1;
            retryLoad();
            callback.invoke(Boolean.FALSE);
        }
    }

    /**
     * Requests one reserve native ad on the IO dispatcher (LoadNativeAdsCoroutine).
     */
    public void loadNativeAd() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNativeAdsCoroutine(this, null));
    }

    public void loadReserveNative() {
        nativeFailCount = 0;
        loadNativeAd();
    }

    /**
     * The newest cached native ad not shown yet, or null.
     */
    public NativeAd getReserveNative() {
        if (nativeAds.isEmpty()) {
            return null;
        }
        CachedNativeAd last = nativeAds.get(nativeAds.size() - 1);
        return last.used ? null : last.ad;
    }

    /**
     * Marks the newest cached ad as shown, so the next load replaces it.
     */
    public void clearReserveNative() {
        if (!nativeAds.isEmpty()) {
            nativeAds.get(nativeAds.size() - 1).used = true;
        }
    }
}
