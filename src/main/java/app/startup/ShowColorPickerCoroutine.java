package app.startup;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalnetor.edgealwaysdisplayproject.MyApp;

import app.ads.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * MyApp's small callbacks, chosen by kind: 0 is the billing manager's "no subscription" callback
 * (ads stay on), 1 builds the EDGE_PREF preferences, 2 the analytics instance (MyApp's lazies).
 */
public final class ShowColorPickerCoroutine implements Function0<Object> {
    public final int kind;

    public ShowColorPickerCoroutine(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                AdManager.adsEnabled = true;
                return Unit.INSTANCE;
            case 1:
                return MyApp.instance.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE);
            default:
                return FirebaseAnalytics.getInstance(MyApp.instance);
        }
    }
}
