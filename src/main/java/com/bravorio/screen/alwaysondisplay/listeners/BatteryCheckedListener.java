/*
 * Battery switch of the edge options: it stores showBattery, which ApplyClickListener saves as
 * EDGE_SHOW_BATTERY. It also passes the same state to setBatteryViewsVisible for the previews.
 */
package com.bravorio.screen.alwaysondisplay.listeners;

import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.EdgeClockOptionsActivity;

/**
 * Battery: shows or hides the battery level and icon of the previews.
 */
public class BatteryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EdgeClockOptionsActivity activity;

    public BatteryCheckedListener(EdgeClockOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.showBattery = isChecked;
        this.activity.setBatteryViewsVisible(isChecked);
    }
}
