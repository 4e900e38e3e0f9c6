package com.bravorio.screen.alwaysondisplay.listeners;

import com.bravorio.screen.alwaysondisplay.activity.EdgeClockOptionsActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The edge options' interstitial: a loaded ad takes the holder's place and finishes the screen
 * once closed. On a failed load the holder stays, and back finishes the screen at once.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final EdgeClockOptionsActivity activity;

    public InterstitialLoadCallback(EdgeClockOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.finish();
            }
        });
        this.activity.interstitialAd = ad;
    }
}
