package com.bravorio.screen.alwaysondisplay.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.SaveThemeSuccessActivity;

/**
 * A clock card of a theme picker: saves its clock type and style as the clock the lock screen
 * shows (APP_SHARED_PREFS, read by DisplayOnLockServiceActivity) and opens the success screen.
 */
public class ThemeCardClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String clockType;
    public final int style;

    public ThemeCardClickListener(Activity activity, String clockType, int style) {
        this.activity = activity;
        this.clockType = clockType;
        this.style = style;
    }

    @Override
    public void onClick(View view) {
        this.activity.getSharedPreferences("APP_SHARED_PREFS", 0).edit()
                .putString("CLOCK_CURRENT_TYPE", this.clockType)
                .putInt("CLOCK_CURRENT_STYLE", this.style)
                .apply();
        this.activity.startActivity(new Intent(this.activity, SaveThemeSuccessActivity.class));
    }
}
