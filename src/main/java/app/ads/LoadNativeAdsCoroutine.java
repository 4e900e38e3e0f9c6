/*
 * Coroutine body that asks for one native ad for an AdConfigHolder. It returns early when ads are
 * disabled or there is no network, or when the newest cached ad is unused and under an hour old.
 * Success goes to NativeAdLoadedListener with kind 0, and failure goes to ReserveNativeAdListener,
 * which may start another load. Any exception is printed and swallowed, and Unit is returned in
 * every case.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

import android.content.Context;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadNativeAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * create hands this holder to each new instance, so every run of the coroutine works on the
     * same holder.
     */
    public final AdConfigHolder cache;

    public LoadNativeAdsCoroutine(AdConfigHolder loader, Continuation continuation) {
        super(2, continuation);
        this.cache = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadNativeAdsCoroutine(this.cache, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE;

        final AdConfigHolder nativeAdLoader = cache;

        // Kept outside the try block, so a failed resume result is rethrown rather than swallowed.
        ResultKt.throwOnFailure($result);
        try {
            if (!AdManager.adsEnabled) return unit;

            final Context context = nativeAdLoader.context;

            if (ViewUtils.isNetworkAvailable(context)) {

                ArrayList list = nativeAdLoader.nativeAds;

                // Keep the newest cached ad while it is unused and less than an hour old
                if (!list.isEmpty()) {
                    // Only the last entry in nativeAds is checked; older entries do not affect the
                    // decision.
                    CachedNativeAd last = (CachedNativeAd) nativeAdLoader.nativeAds.get(nativeAdLoader.nativeAds.size() - 1);

                    long currentTime = System.currentTimeMillis();

                    long cacheDuration = 3600000L;

                    boolean isFresh;

                    // An ad stored 30 minutes ago gives 1,800,000 < 3,600,000 and counts as fresh;
                    // at exactly one hour it is stale and a new request is made.
                    if (currentTime - last.timestamp < cacheDuration) {

                        isFresh = true;

                    } else {

                        isFresh = false;

                    }

                    if (!last.used && isFresh) {

                        return unit;

                    }

                }

                // No request is made when the id is non-empty and StringsKt.contains(id, "//", false) holds.
                // An empty id still reaches AdLoader.Builder.
                if (!(nativeAdLoader.nativeAdId.length() > 0 && StringsKt.contains(nativeAdLoader.nativeAdId, "//", false))) {

                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeAdLoader.nativeAdId);

                    adLoaderBuilder.forNativeAd(new NativeAdLoadedListener(nativeAdLoader, 0));

                    // AdChoices placement 1 (top right) is used for left-to-right locales and 0
                    // (top left) for right-to-left, so the icon sits in the mirrored corner.
                    AdLoader adLoader = adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(!ViewUtils.isRtlLocale(context) ? 1 : 0).setVideoOptions(new VideoOptions.Builder().build()).build()).withAdListener(new ReserveNativeAdListener(nativeAdLoader)).build();

                    com.google.android.gms.ads.AdRequest.Builder adLoad = new AdRequest.Builder();

                    AdRequest adReq = adLoad.build();

                    // loadAd only starts the request; its result arrives later through the two
                    // listeners, not through this method.
                    adLoader.loadAd(adReq);

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create and runs its body at once, since the
        // body never suspends.
        return ((LoadNativeAdsCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
