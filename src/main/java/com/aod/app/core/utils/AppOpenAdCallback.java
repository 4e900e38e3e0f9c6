package com.aod.app.core.utils;

import com.bravorio.screen.alwaysondisplay.utils.AppOpenManager;
import com.bravorio.screen.alwaysondisplay.utils.MyApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app-open ad's show events: while shown, no other is shown; once closed (or failed to show)
 * it is dropped, the next one is loaded, and a splash waiting for the ad goes on.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adClosed();
    }

    public final void adClosed() {
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.loadAd();
        MyApp app = MyApp.instance;
        if (app != null && app.launchCallback != null) {
            app.launchCallback.navigateToNextScreen();
            app.launchCallback = null;
        }
    }
}
