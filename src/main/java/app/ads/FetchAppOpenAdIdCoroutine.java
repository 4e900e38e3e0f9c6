package app.ads;

import android.content.Context;

import app.ads2.AdUnitIds;

import java.util.Map;

/**
 * Reads the app-open ad unit from preferences into AppOpenAdManager.TAG.
 */
public final class FetchAppOpenAdIdCoroutine extends G5.i implements M5.p_2 {
    public final AppOpenAdManager manager;

    public FetchAppOpenAdIdCoroutine(AppOpenAdManager manager, E5.d_2 completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final E5.d_2 f(E5.d_2 completion, Object obj) {
        return new FetchAppOpenAdIdCoroutine(manager, completion);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        Map map = AdUnitIds.adUnits;
        Context applicationContext = manager.application.getApplicationContext();
        N5.h_2.d(applicationContext, "getApplicationContext(...)");
        String prefSelected = AdUnitIds.getPref(applicationContext, "ADMOB_APP_OPEN_AD");
        // Empty values, and values for which V5.n_2.B(value, "//", false) holds, leave TAG at its
        // previous unit id.
        if (!prefSelected.equals("") && !V5.n_2.B(prefSelected, "//", false)) {
            // TAG is static, so the value applies to every manager and to later loads by
            // LoadAppOpenAdCoroutine.
            AppOpenAdManager.TAG = prefSelected;
        }
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X5.w_2 coroutineScope = (X5.w_2) obj;
        FetchAppOpenAdIdCoroutine manager = (FetchAppOpenAdIdCoroutine) f((E5.d_2) obj2, coroutineScope);
        B5.x_2 unit = B5.x_2.a;
        manager.i(unit);
        return unit;
    }
}
