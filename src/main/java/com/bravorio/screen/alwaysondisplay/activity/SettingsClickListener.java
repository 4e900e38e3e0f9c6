package com.bravorio.screen.alwaysondisplay.activity;

import android.view.View;

import androidx.core.view.GravityCompat;

/**
 * The settings icon: this version has no settings screen of its own, so it opens the drawer that
 * holds the menu.
 */
public class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
