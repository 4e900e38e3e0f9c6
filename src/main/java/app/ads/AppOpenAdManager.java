package app.ads;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.appopen.AppOpenAd;

import N5.Intrinsics;
import X5.CoroutineBuilderKt;
import X5.CoroutineDispatchers;

/**
 * Holds the current app-open ad and the isShowingAd flag that FullScreenAdCallback2 updates.
 */
public final class AppOpenAdManager {
    public static String TAG = "";
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public boolean isShowingAd;
    public final Application application;

    public AppOpenAdManager(Application myApplication) {
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.application = myApplication;
        // The constructor already starts a background coroutine, so creating this object begins
        // work at once.
        CoroutineBuilderKt.launch(CoroutineBuilderKt.scopeOf(CoroutineDispatchers.background), null, new FetchAppOpenAdIdCoroutine(this, null), 3);
    }

    public final void loadAd() {
        // Returns immediately; the load runs on the background dispatcher.
        CoroutineBuilderKt.launch(CoroutineBuilderKt.scopeOf(CoroutineDispatchers.background), null, new AdPreloader(this, null), 3);
    }
}
