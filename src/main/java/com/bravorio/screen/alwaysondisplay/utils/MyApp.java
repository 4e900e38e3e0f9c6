package com.bravorio.screen.alwaysondisplay.utils;

import android.app.Application;

import com.bravorio.screen.alwaysondisplay.callback.LaunchCallback;
import com.google.android.gms.ads.MobileAds;

/**
 * This version's Application: it starts the ads and the app-open ad manager. A splash that finds
 * an app-open ad ready registers as launchCallback and goes on once the ad is closed. The process's
 * Application is the main version's MyApp, so this one is made on it when this version's screens
 * first read instance.
 */
public class MyApp extends Application {
    public static MyApp instance;
    public AppOpenManager appOpenManager;
    public LaunchCallback launchCallback;

    static {
        MyApp app = new MyApp();
        app.attachBaseContext(com.jalnetor.edgealwaysdisplayproject.MyApp.instance);
        app.onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this);
        this.appOpenManager = new AppOpenManager((Application) getApplicationContext());
    }

    public boolean isAdAvailable() {
        return this.appOpenManager.isAdAvailable();
    }
}
