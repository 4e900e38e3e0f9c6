/*
 * Click listener that opens the screen's start-side drawer, reading the activity's drawerLayout on
 * each click.
 */
package com.bravorio.screen.alwaysondisplay.activity;

import android.view.View;

import androidx.core.view.GravityCompat;

/**
 * Opens the home screen's navigation drawer.
 */
public class DrawerMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // START follows layout direction, so in right-to-left locales the drawer opens from the
        // right.
        this.activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
