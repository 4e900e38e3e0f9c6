/*
 * Holds the state for app-open ads, namely the loaded ad, the current activity and whether an ad
 * is on screen. It starts background work on the IO dispatcher twice: the constructor launches a
 * coroutine given this manager, and each loadAd call runs an AdPreloader preload.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AppOpenAdManager {
    public static String TAG = "";
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    /**
     * Set true when an ad shows and back to false on dismissal or a failed show, by the
     * full-screen callbacks.
     */
    public boolean isShowingAd;
    public final Application application;

    public AppOpenAdManager(Application myApplication) {
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.application = myApplication;
        // The launch returns at once, so the constructor finishes before this coroutine does.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAppOpenAdIdCoroutine(this, null));
    }

    public final void loadAd() {
        AdPreloader preloader = new AdPreloader(this);
        // Each call builds a new AdPreloader and scope, so repeated calls start separate preloads.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> preloader.preload(continuation));
    }
}
