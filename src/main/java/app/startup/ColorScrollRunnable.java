package app.startup;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;

import app.ads.AdManager;
import app.ads.AppOpenAdManager;
import app.ads.FullScreenAdCallback2;

/**
 * MyApp's process-lifecycle observer: when the app comes to the foreground, a loaded app-open ad
 * is shown over the current screen (not over the splash, which shows its own); without one, the
 * next app-open ad is loaded.
 */
public final class ColorScrollRunnable implements DefaultLifecycleObserver {
    public final MyApp app;

    public ColorScrollRunnable(MyApp app) {
        this.app = app;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        AppOpenAdManager manager = MyApp.activityTracker;
        if (manager == null) {
            return;
        }
        Activity current = manager.currentActivity;
        if (AdManager.adsEnabled && manager.appOpenAd != null && !manager.isShowingAd
                && current != null && !(current instanceof SplashActivity)) {
            manager.appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback2(manager, 0));
            manager.isShowingAd = true;
            manager.appOpenAd.show(current);
        } else {
            manager.loadAd();
        }
    }
}
