package com.bravorio.screen.alwaysondisplay.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.EdgeClockOptionsActivity;

/**
 * An edge clock card: saves the edge clock and its style as the clock the lock screen shows, and
 * opens that style's options (extra "curr"), whose Apply saves them and opens the success screen.
 */
public class EdgeThemeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int style;

    public EdgeThemeClickListener(Activity activity, int style) {
        this.activity = activity;
        this.style = style;
    }

    @Override
    public void onClick(View view) {
        this.activity.getSharedPreferences("APP_SHARED_PREFS", 0).edit()
                .putString("CLOCK_CURRENT_TYPE", "Edge")
                .putInt("CLOCK_CURRENT_STYLE", this.style)
                .apply();
        this.activity.startActivity(new Intent(this.activity, EdgeClockOptionsActivity.class).putExtra("curr", this.style));
    }
}
