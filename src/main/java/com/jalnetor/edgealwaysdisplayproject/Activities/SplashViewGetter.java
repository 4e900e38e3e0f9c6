/*
 * Function0 for SplashActivity that either starts the consent request or returns one of the
 * activity's views. Variant 0 calls requestConsent and returns Unit. Variants 1 to 5 and the
 * default return the view with the matching id. Each lookup calls findViewById when invoked, so it
 * finds nothing until the activity's content view holds that id.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashViewGetter implements Function0 {
    public final int variant;
    public final SplashActivity activity;

    /**
     * The variant fixes, at construction, which single action every later invoke performs.
     */
    public SplashViewGetter(SplashActivity splashActivity, int i) {
        this.variant = i;
        this.activity = splashActivity;
    }

    /**
     * Returns Object because the cases return different types: Unit for variant 0, and a TextView
     * or ImageView for the others.
     */
    public final Object invoke() {
        SplashActivity splashActivity = this.activity;
        switch (this.variant) {
            case 0:
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.requestConsent();
                return Unit.INSTANCE;
            case 1:
                InterstitialAd interstitialAd2 = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // A missing id gives null, which passes the cast. An id bound to another view type
                // throws ClassCastException.
                return (TextView) splashActivity.findViewById(R.id.edgeText);
            case 2:
                InterstitialAd interstitialAd3 = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                return (ImageView) splashActivity.findViewById(R.id.iv_bottom);
            case 3:
                InterstitialAd interstitialAd4 = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                return (ImageView) splashActivity.findViewById(R.id.iv_top);
            case 4:
                InterstitialAd interstitialAd5 = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                return (TextView) splashActivity.findViewById(R.id.tv_bottom);
            case 5:
                InterstitialAd interstitialAd6 = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                return (TextView) splashActivity.findViewById(R.id.tv_top);
            default:
                InterstitialAd interstitialAd7 = SplashActivity.interstitialAd;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Any variant above 5, and any negative one, returns the cutout text view.
                return (TextView) splashActivity.findViewById(R.id.cutoutTextView);
        }
    }
}
