/*
 * Handles the result of an interstitial load for an AdManager and keeps the owner's request state.
 * interstitialRequested is cleared on either outcome. A success stores the ad and resets
 * retryCount. A failure logs the error, clears the ad and asks the owner to load again until
 * retryCount reaches maxCount.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {
    public final Context context;
    public final AdManager owner;

    public InterstitialLoadCallback2(Context context, AdManager owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        Log.d("TAG", "loadInterstitialAd:onAdFailedToLoad: " + loadAdError.getMessage());
        Context context2 = context;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context2);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        ViewUtils.logScreenEvent(instance, "LodFld" + owner.interstitialId);
        // Both fields are cleared before the retry, so the new loadInterstitial call starts with
        // no pending request and no ad held.
        owner.interstitialRequested = false;
        owner.interstitialAd = null;
        // retry until the maximum number of attempts is reached
        owner.retryCount++;
        // Example with maxCount 3: the first and second failures bring retryCount to 1 and 2, and
        // each retries. The third failure makes it 3 and stops. Any success resets it to 0.
        if (owner.retryCount < owner.maxCount) {
            owner.loadInterstitial(context2);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        super.onAdLoaded(interstitialAd);
        AdManager owner2 = owner;
        owner2.retryCount = 0;
        owner2.interstitialRequested = false;
        owner2.interstitialAd = interstitialAd;
    }
}
