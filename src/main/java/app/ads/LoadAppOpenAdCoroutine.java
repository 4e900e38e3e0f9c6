package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Requests an app-open ad for the unit in AppOpenAdManager.TAG. The result arrives through
 * AppOpenAdLoadCallback.
 */
public final class LoadAppOpenAdCoroutine extends G5.i implements M5.p_2 {
    public final AppOpenAdManager manager;

    public LoadAppOpenAdCoroutine(AppOpenAdManager manager, E5.d_2 completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final E5.d_2 f(E5.d_2 completion, Object obj) {
        return new LoadAppOpenAdCoroutine(manager, completion);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        AppOpenAdManager manager = this.manager;
        AppOpenAdLoadCallback callback = new AppOpenAdLoadCallback(manager);
        AdRequest build = new AdRequest.Builder().build();
        N5.h_2.d(build, "build(...)");
        // TAG is read at call time, so a preference value is used only if
        // FetchAppOpenAdIdCoroutine ran first.
        AppOpenAd.load(manager.application, AppOpenAdManager.TAG, build, 1, callback);
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X5.w_2 coroutineScope = (X5.w_2) obj;
        LoadAppOpenAdCoroutine manager = (LoadAppOpenAdCoroutine) f((E5.d_2) obj2, coroutineScope);
        B5.x_2 unit = B5.x_2.a;
        manager.i(unit);
        return unit;
    }
}
