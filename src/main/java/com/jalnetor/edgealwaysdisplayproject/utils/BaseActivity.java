/*
 * Shared base for the app's activities that keeps the interface language and window setup the same
 * on every screen. onCreate colors the system bars on API 35, fixes portrait orientation, then
 * reads the saved language code and passes it to setAppLocale. setAppLocale stores the code, sets
 * the default Locale and EdgeSettingsKt.locale, updates resources and calls
 * onConfigurationChanged, which reapplies the stored locale. Pause and resume toggle the static
 * MyApp.isWallpaperActive flag, and create and destroy reset PremiumManager's isActive.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import com.jalnetor.edgealwaysdisplayproject.MyApp;

import java.util.Locale;

import premium.PremiumManager;

public abstract class BaseActivity extends AppCompatActivity {
    public boolean isInitialized = true;
    public boolean isLoading;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        SharedPreferences prefs = getSharedPreferences("SETTINGS_PREF_NAME", 0);
        // A missing key gives "en", and the null checks also fall back to "en" when the
        // preferences or the stored value are null.
        String string = (prefs == null || (string = prefs.getString("KEY_DEFAULT_LOCALE", "en")) == null) ? "en" : string;
        // Overriding the locale here makes a system locale change keep the saved language.
        newConfig.setLocale(new Locale(string));
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From API 35 the window is drawn edge-to-edge: color the system bars and pad the content below them.
        if (Build.VERSION.SDK_INT >= 35) {
            getWindow().setNavigationBarColor(getColor(2131099686));
            getWindow().setStatusBarColor(getColor(2131099686));
            View decorView = getWindow().getDecorView();
            Window window = getWindow();
            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
            decorView.findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new SystemBarsPaddingListener());
        }
        super.onCreate(savedInstanceState);
        PremiumManager.getInstance().isActive = false;
        // 1 is SCREEN_ORIENTATION_PORTRAIT, so every subclass is fixed to portrait.
        setRequestedOrientation(1);
        SharedPreferences prefs = getSharedPreferences("SETTINGS_PREF_NAME", 0);
        String string = (prefs == null || (string = prefs.getString("KEY_DEFAULT_LOCALE", "en")) == null) ? "en" : string;
        // Writing the code back also stores "en" as the saved language on first launch.
        setAppLocale(string);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PremiumManager.getInstance().isActive = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApp.isWallpaperActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApp.isWallpaperActive = true;
    }

    public final void setAppLocale(String languageCode) {
        SharedPreferences prefs = getSharedPreferences("SETTINGS_PREF_NAME", 0);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            SharedPreferences.Editor putString;
            // apply() writes asynchronously, and a null editor skips saving without failing.
            if (edit != null && (putString = edit.putString("KEY_DEFAULT_LOCALE", languageCode)) != null) {
                putString.apply();
            }
        }
        Locale locale = new Locale(languageCode);
        EdgeSettingsKt.locale = locale;
        Locale.setDefault(locale);
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
        // Calling onConfigurationChanged directly sends the new configuration through the override
        // above, which reads the locale back from preferences.
        onConfigurationChanged(configuration);
    }
}
