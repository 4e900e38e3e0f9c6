package com.bravorio.screen.alwaysondisplay.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * After the home interstitial closes (or fails to show), drops it, opens the category the user
 * chose and loads the next one.
 */
public class HomeInterstitialCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public HomeInterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        openPendingTheme();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        openPendingTheme();
    }

    public final void openPendingTheme() {
        // openTheme runs before the next load, which holds a placeholder until its result.
        this.activity.interstitialAd = null;
        this.activity.openTheme(this.activity.pendingTheme);
        this.activity.loadInterstitial();
    }
}
