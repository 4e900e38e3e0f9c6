/*
 * On click, the edge options' current state is copied from the activity into one editor and saved,
 * then the success screen is started. The values come from fields kept by the option listeners:
 * clockAlignment, showBattery, showDate and randomPosition. The notification value is the
 * exception, since it is read straight from the switch.
 */
package com.bravorio.screen.alwaysondisplay.listeners;

import android.content.Intent;
import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.EdgeClockOptionsActivity;
import com.bravorio.screen.alwaysondisplay.activity.SaveThemeSuccessActivity;

/**
 * Apply on the edge options: saves the edge clock, its style and its options as the clock the lock
 * screen shows (APP_SHARED_PREFS, read by EdgeClockFragment) and opens the success screen.
 */
public class ApplyClickListener implements View.OnClickListener {
    public final EdgeClockOptionsActivity activity;

    public ApplyClickListener(EdgeClockOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EdgeClockOptionsActivity activity = this.activity;
        // All keys go through one editor and a single apply(), so they are stored together.
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a reader in this process sees the new values right away.
        activity.getSharedPreferences("APP_SHARED_PREFS", 0).edit()
                .putString("CLOCK_CURRENT_TYPE", "Edge")
                .putInt("CLOCK_CURRENT_STYLE", activity.clockStyle)
                .putInt("EDGE_DATE_FORMAT", activity.dateFormatIndex)
                .putInt("EDGE_GRADIENT_START", activity.gradientStartColor)
                .putInt("EDGE_GRADIENT_END", activity.gradientEndColor)
                .putString("EDGE_FONT", activity.selectedFontName)
                .putString("EDGE_FONT_SOURCE", activity.selectedFontSource)
                .putString("EDGE_POSITION", activity.clockAlignment)
                .putBoolean("EDGE_SHOW_BATTERY", activity.showBattery)
                .putBoolean("EDGE_SHOW_DATE", activity.showDate)
                .putBoolean("EDGE_SHOW_NOTIFICATION", activity.notificationSwitch.isChecked())
                .putBoolean("EDGE_RANDOM_POSITION", activity.randomPosition)
                .apply();
        // This screen is not finished here; only the success screen is started.
        activity.startActivity(new Intent(activity, SaveThemeSuccessActivity.class));
    }
}
