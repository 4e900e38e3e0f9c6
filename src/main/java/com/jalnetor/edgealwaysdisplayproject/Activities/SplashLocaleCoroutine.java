/*
 * Coroutine body that loads the saved language and applies it as the app locale during the splash
 * screen. It reads a language code from shared preferences, falling back to "en", and stores the
 * resulting Locale in EdgeSettingsKt. It then makes that Locale the JVM default and pushes a copy
 * of the activity's configuration, carrying the locale, into the application's resources.
 * FirebaseAnalytics is obtained first.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Locale;

public final class SplashLocaleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashLocaleCoroutine(SplashActivity splashActivity, Continuation continuation) {
        // Arity 2 matches Function2, whose invoke receives the scope and the continuation.
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashLocaleCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SplashActivity splashActivity = this.activity;
        // Obtains the analytics instance for this context; the returned value is not kept.
        FirebaseAnalytics.getInstance(splashActivity);
        SharedPreferences sharedPreferences = splashActivity.getSharedPreferences("SETTINGS_PREF_NAME", 0);
        String lang = "en";
        // "en" remains when either the preferences object or the stored string is null.
        if (sharedPreferences != null) {
            String string2 = sharedPreferences.getString("KEY_DEFAULT_LOCALE", "en");
            if (string2 != null) {
                lang = string2;
            }
        }
        // The locale is stored in EdgeSettingsKt and made the JVM default before any resources
        // change.
        Locale locale = new Locale(lang);
        EdgeSettingsKt.locale = locale;
        Locale.setDefault(locale);
        // If MyApp.instance is null, only the JVM default and EdgeSettingsKt change, and the
        // application resources keep their old configuration.
        ContextWrapper appContext = MyApp.instance;
        if (appContext != null) {
            Configuration configuration = splashActivity.getBaseContext().getResources().getConfiguration();
            if (EdgeSettingsKt.locale != null) {
                // The copy is changed and applied, so the Configuration object returned by the
                // activity's resources is not itself modified.
                Configuration configuration2 = new Configuration(configuration);
                configuration2.setLocale(EdgeSettingsKt.locale);
                Resources resources2 = appContext.getBaseContext().getResources();
                // Only the application base context's resources are updated here, not the
                // activity's, so lookups through the application context pick up the new locale.
                resources2.updateConfiguration(configuration2, resources2.getDisplayMetrics());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once. The body contains no suspension
        // point, so the locale change is complete before invoke returns Unit.
        SplashLocaleCoroutine splashLocaleCoroutine = (SplashLocaleCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        splashLocaleCoroutine.invokeSuspend(unit);
        return unit;
    }
}
