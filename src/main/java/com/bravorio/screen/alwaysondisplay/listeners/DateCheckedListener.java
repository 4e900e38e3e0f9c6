/*
 * Date switch of the edge options: it stores showDate, which ApplyClickListener saves as
 * EDGE_SHOW_DATE, and passes the same state to setDateViewsVisible.
 */
package com.bravorio.screen.alwaysondisplay.listeners;

import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.EdgeClockOptionsActivity;

/**
 * Date: shows or hides the date of the previews.
 */
public class DateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EdgeClockOptionsActivity activity;

    public DateCheckedListener(EdgeClockOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.showDate = isChecked;
        this.activity.setDateViewsVisible(isChecked);
    }
}
