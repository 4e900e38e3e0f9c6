/*
 * Function0 whose target depends on the variant: a Function0 continuation for 0 and 1, and a
 * ClockEditActivity for any other value. Variants 0 and 1 record the subscription result in the
 * global AdManager.adsEnabled flag (false when already subscribed, true when not), log it and then
 * call the continuation. The default variant opens PremiumActivity for a result when ads are on,
 * or shows the activity's default dialog when they are off.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.util.Log;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionCheckCallback implements Function0 {
    public final int variant;
    /**
     * Cast in invoke according to the variant; a target of the wrong type throws
     * ClassCastException.
     */
    public final Object target;

    public SubscriptionCheckCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                Function0 callback = (Function0) obj;
                Intrinsics.checkNotNullParameter(callback, "$fn");
                Log.d("SPLASH_TAG", "checkSubscriptionApp: onAlreadySubscribed");
                // The flag is set before the continuation runs, so anything the continuation
                // starts already sees the new ad state.
                AdManager.adsEnabled = false;
                callback.invoke();
                return unit;
            case 1:
                InterstitialAd interstitialAd2 = SplashActivity.interstitialAd;
                Function0 callback2 = (Function0) obj;
                Intrinsics.checkNotNullParameter(callback2, "$fn");
                AdManager.adsEnabled = true;
                Log.d("SPLASH_TAG", "checkSubscriptionApp: onNoSubscription");
                callback2.invoke();
                return unit;
            default:
                int i = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = (ClockEditActivity) obj;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                // This reads the flag that variants 0 and 1 set. Before either has run, it holds
                // whatever value AdManager starts with.
                if (AdManager.adsEnabled) {
                    Intent intent = new Intent(clockEditActivity, PremiumActivity.class);
                    // PremiumActivity receives IsApplyingToFeature as true, and its result comes
                    // back through the activity's resultLauncher.
                    intent.putExtra("IsApplyingToFeature", true);
                    clockEditActivity.resultLauncher.launch(intent);
                } else {
                    clockEditActivity.showDefaultDialog();
                }
                return unit;
        }
    }
}
