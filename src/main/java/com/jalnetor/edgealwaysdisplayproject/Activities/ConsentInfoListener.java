/*
 * Receives the result of a consent info update for SplashActivity. On success it asks
 * UserMessagingPlatform to load and show the consent form if one is required, and passes a
 * SplashConsentDismissListener for when that finishes. On failure it builds a ConsentDialog for
 * the activity with a SplashCallback of variant 1 instead.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.consent.ConsentDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentInfoListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void onConsentInfoUpdateFailure(FormError formError) {
        InterstitialAd interstitialAd = SplashActivity.interstitialAd;
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The dialog is created with the activity and the callback; no reference to it is kept
        // here.
        new ConsentDialog(splashActivity, new SplashCallback(splashActivity, 1));
    }

    public void onConsentInfoUpdateSuccess() {
        InterstitialAd interstitialAd = SplashActivity.interstitialAd;
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The User Messaging Platform calls the dismiss listener after the form closes, or right
        // away when no form is needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, new SplashConsentDismissListener(splashActivity));
    }
}
