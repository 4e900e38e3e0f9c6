/*
 * Loads the saved language code from the SETTINGS_PREF_NAME preferences into
 * EdgeSettingsKt.locale. It ignores both its arguments and the stored continuation, and always
 * completes with Unit.
 */
package app.startup;

import android.content.SharedPreferences;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Startup work run off the main thread (launched by MyApp.onCreate): reads the stored language
 * into EdgeSettingsKt.locale, which MyApp.onConfigurationChanged re-applies.
 */
public final class AppInitCoroutine implements Function2<Object, Object, Object> {
    public final MyApp app;
    public final Continuation continuation;

    public AppInitCoroutine(MyApp app, Continuation continuation) {
        this.app = app;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        SharedPreferences prefs = app.getSharedPreferences("SETTINGS_PREF_NAME", 0);
        String language = prefs.getString("KEY_DEFAULT_LOCALE", null);
        // A locale set earlier wins, so this only fills an empty slot. A missing key leaves the
        // locale null.
        if (language != null && EdgeSettingsKt.locale == null) {
            EdgeSettingsKt.locale = new Locale(language);
        }
        return Unit.INSTANCE;
    }
}
