package com.bravorio.screen.alwaysondisplay.utils;

import always.on.display.amoled.R;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/* The 2020 build's obfuscated library names; the imports below are the real classes.
import b.q.e_2;
import b.q.h;
import b.q.q;
import b.q.r;

import c.f.b.b.a.m;
import c.f.b.b.a.u.a_2;
import c.f.b.b.e.a.bu2;
import c.f.b.b.e.a.dt2;
import c.f.b.b.e.a.et2;
import c.f.b.b.e.a.id;
import c.f.b.b.e.a.j1;
import c.f.b.b.e.a.k1;
import c.f.b.b.e.a.ln2;
import c.f.b.b.e.a.lt2;
import c.f.b.b.e.a.tt2;
import c.f.b.b.e.a.u;
import c.f.b.b.e.a.zt2;

*/
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.aod.app.core.utils.AppOpenAdCallback;

import java.util.Date;
import java.util.Objects;

/**
 * Loads one ad and shows it on the ON_START event named on onStart. The shown activity is the last
 * one started or resumed.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static String adUnitId;
    public static boolean isShowingAd = false;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public final Application application;
    public long loadTime = 0;
    public Activity currentActivity;
    public FrameLayout adContainer;

    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adUnitId = application.getResources().getString(R.string.ADMOB_INTERSTITIAL_APP_RESUME_ID);
    }

    public void loadAd() {
        // No reload while a loaded ad is under 4 hours old.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The ad and its load time are stored together. On failure nothing changes, so the
                // next onStart tries to load again.
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }
        };


        /* The 2020 build's ad SDK internals (app-open ad load built step by step); the load call below does the same.
        j1 builder = new j1();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        k1 request = new k1(builder);

        c.f.b.b.a.x.a_2.h(application, "Context cannot be null.");
        c.f.b.b.a.x.a_2.h(adUnitId, "adUnitId cannot be null.");
        id adapterCreator = new id();
        dt2 requestConverter = dt2.a;
        try {
            et2 adSize = et2.u();
            zt2 clientFactory = bu2.g.b;
            Objects.requireNonNull(clientFactory);
            u adManager = (u) new tt2(clientFactory, application, adSize, adUnitId, adapterCreator).d(application, false);
            lt2 options = new lt2(1);
            // When adManager is null no request is sent; appOpenAd stays null, so the next onStart
            // calls loadAd again.
            if (adManager != null) {
                adManager.a1(options);
                adManager.M1(new ln2(loadCallback, adUnitId));
                adManager.T(requestConverter.a(application, request));
            }
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.K3("#007 Could not call remote method.", e);
        }
        */
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Orientation 1: portrait.
        AppOpenAd.load(application, adUnitId, request, 1, loadCallback);
    }

    public boolean isAdAvailable() {
        // False before any successful load, because appOpenAd starts null.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // 4 hours is 14,400,000 ms. An ad loaded 3 h ago (10,800,000 ms) is still available.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // isShowingAd is static, so it is shared by every instance of this class.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Also reached while an ad is showing. loadAd then returns at once if the ad is still
            // fresh.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }


    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not current.
        currentActivity = null;
    }
}
