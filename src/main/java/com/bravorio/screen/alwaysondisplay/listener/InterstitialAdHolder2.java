package com.bravorio.screen.alwaysondisplay.listener;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds a screen's interstitial place until one is loaded: with no ad to show, showing it performs
 * the exit the screen asked for (back: finish the screen).
 */
public class InterstitialAdHolder2 extends InterstitialAd {
    public final Activity activity;
    public FullScreenContentCallback callback;

    public InterstitialAdHolder2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public FullScreenContentCallback getFullScreenContentCallback() {
        return this.callback;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    @Override
    public void show(Activity activity) {
        activity.finish();
    }
}
