/*
 * Keeps the app's ad unit strings: a fixed map of default units keyed by placement name, plus
 * string and flag values persisted in the private "DATA_PREF_EDGE" preferences file. setPref and
 * getPref share one convention: an empty value is written as "//" and a missing key reads back as
 * "//". Callers such as AdInitListener therefore treat any value containing "//" as no override
 * and keep their default. The remoteConfigFetched flag is stored in the same file and reads false
 * until it is set.
 */
package app.ads2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Declared abstract with only static members, so it is used without instances.
 */
public abstract class AdUnitIds {
    /**
     * Default units keyed by placement, built once when the class loads. Several placements share
     * the same unit string, and ADMOB_REWARDED_INTERSTITIAL_AD has a different shape, beginning
     * with a slash instead of the ca-app-pub prefix. The same key names serve as preference keys,
     * as ADMOB_APP_OPEN_AD does in AdInitListener.
     */
    public static final Map adUnits = MapsKt.mapOf(
        new Pair("ADMOB_APP_UNIT_ID", "ca-app-pub-3940256099942544~3347511713"),
        new Pair("ADMOB_REWARDED_AD", "ca-app-pub-3940256099942544/5224354917"),
        new Pair("ADMOB_REWARDED_INTERSTITIAL_AD", "/21775744923/example/rewarded_interstitial"),
        new Pair("RESERVE_NATIVE_ID", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_FULL_PAGE_AOD", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_PRESET_WALLPAPERS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_GALLERY", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_DIALOG", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_CLOCK_EDIT_ACTIVITY_DIALOG", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_EDGE_CONTROL_PANEL", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_DIGITAL_CLOCKS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_ANALOG_CLOCKS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_EDGE_CLOCKS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_PICTURE_CLOCKS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_WRITE_TEXT_CLOCKS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_HYBRID_CLOCKS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_BANNER_EDIT_CLOCK", "ca-app-pub-3940256099942544/9214589741"),
        new Pair("ADMOB_NATIVE_AOD_SETTINGS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_EDGE_SETTINGS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_MAIN_SETTINGS", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_HOME_ID", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_AOD_HOME_ID", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_CREATE_EDGE_THEME", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_FIRST_NOTCH_SELECTION_ACTIVITY", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_EMOJI_DETAIL", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_LANGUAGE_SCREEN", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_NATIVE_FIRST_TIME_LANGUAGE_SCREEN", "ca-app-pub-3940256099942544/2247696110"),
        new Pair("ADMOB_APP_OPEN_AD", "ca-app-pub-3940256099942544/9257395921"),
        new Pair("RESERVE_INTERSTITIAL_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_AFTER_SPLASH", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_HOME_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_AOD_HOME_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_EDGE_CONTROL_PANEL", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_CLOCK_PREVIEW_ALIGNMENT", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_SWIPE_PREVIEW", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_PREVIEW_APPLY_WALLPAPER", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_EDGE_VIEW_PAGER", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_AOD_VIEW_PAGER", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_ANALOG_OPTIONS_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_DIGITAL_OPTIONS_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_EDGE_OPTIONS_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_PICTURE_CLOCK_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_TEXT_CLOCK_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_HYBRID_OPTIONS_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_MAIN_SETTINGS_ID", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_CREATE_EDGE_THEME", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_LANGUAGE_SCREEN", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_PRESET_WALLPAPERS", "ca-app-pub-3940256099942544/1033173712"),
        new Pair("ADMOB_INTERSTITIAL_FIRST_NOTCH", "ca-app-pub-3940256099942544/1033173712"));

    /**
     * Reads a unit from preferences and returns "//" when the key was never written; for example,
     * getPref(ctx, "ADMOB_APP_OPEN_AD") before any setPref yields "//", which AdInitListener
     * rejects. It never falls back to adUnits.
     */
    public static String getPref(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // Mode 0 is private mode, so only this app can read the file; every method here opens the
        // same file by name.
        SharedPreferences prefs = context.getSharedPreferences("DATA_PREF_EDGE", 0);
        String string = prefs.getString(key, "//");

        return String.valueOf(string);
    }

    /**
     * Defaults to false, so a fresh install reports that no remote config has been fetched yet.
     */
    public static boolean isRemoteConfigFetched(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("DATA_PREF_EDGE", 0);
        return prefs.getBoolean("remoteConfigFetched", false);
    }

    /**
     * Writes asynchronously via apply, so getPref sees the value at once from the in-memory
     * preferences while the disk write may still be pending. Example: setPref(ctx, k, "") then
     * getPref(ctx, k) returns "//".
     */
    public static void setPref(Context context, String key, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // An empty value is stored as the "//" placeholder
        String adUnit = value.length() == 0 ? "//" : value;
        SharedPreferences prefs = context.getSharedPreferences("DATA_PREF_EDGE", 0);
        prefs.edit().putString(key, adUnit).apply();
    }

    /**
     * Also written with apply; passing false makes isRemoteConfigFetched report not fetched again.
     */
    public static void setRemoteConfigFetched(Context context, boolean fetched) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("DATA_PREF_EDGE", 0);
        prefs.edit().putBoolean("remoteConfigFetched", fetched).apply();
    }
}
