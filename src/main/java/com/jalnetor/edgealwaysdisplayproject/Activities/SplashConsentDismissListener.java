/*
 * When the consent form is dismissed, opens a `ConsentDialog` on the splash activity with a
 * `SplashCallback` of type 3, whose Boolean result drives the remote-config and consent flow. The
 * `FormError` argument is never inspected, so a dismissal with an error proceeds the same way.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.consent.ConsentDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SplashConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public SplashConsentDismissListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        InterstitialAd ad = SplashActivity.interstitialAd;
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        new ConsentDialog(splashActivity, new SplashCallback(splashActivity, 3));
    }
}
