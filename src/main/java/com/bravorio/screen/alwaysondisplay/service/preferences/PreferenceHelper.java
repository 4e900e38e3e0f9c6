package com.bravorio.screen.alwaysondisplay.service.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;

/**
 * The always-on service's settings in PREFERANCE_NAME (the file that also holds isCalling): lock
 * delay, low-battery stop, when to show (charge option), the last battery level and whether the
 * clock overlay is shown.
 */
public class PreferenceHelper {
    public static SharedPreferences sharedPreferences;
    public final Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("PREFERANCE_NAME", 0);
    }

    public boolean isLockDelayEnabled() {
        return sharedPreferences.getBoolean("lockDelay", false);
    }

    public boolean isLowBatteryStopEnabled() {
        return sharedPreferences.getBoolean("lowBatteryStop", false);
    }

    /** 1 shows the clock always, 2 only while charging, 3 only when not charging. */
    public int getChargeOption() {
        return sharedPreferences.getInt("chargeOption", 1);
    }

    public void setBatteryLevel(int level) {
        sharedPreferences.edit().putInt("batteryLevel", level).apply();
    }

    public boolean isCharging() {
        return ((BatteryManager) this.context.getSystemService(Context.BATTERY_SERVICE)).isCharging();
    }

    public void setOverlayShown(boolean shown) {
        sharedPreferences.edit().putBoolean("overlayShown", shown).apply();
    }
}
