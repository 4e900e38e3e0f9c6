/*
 * Click listener for one edge-options position label, built with a 1-based position. A click
 * stores the name in clockAlignment, which Apply saves as EDGE_POSITION and
 * RandomPositionCheckedListener maps back to a number. It then moves the preview and highlights
 * the label.
 */
package com.bravorio.screen.alwaysondisplay.listeners;

import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.EdgeClockOptionsActivity;

/**
 * Top, centre or bottom (1, 2, 3): moves the clock preview there and highlights that label.
 */
public class ClockPositionClickListener implements View.OnClickListener {
    public static final String[] POSITIONS = {"top", "center", "bottom"};
    public final EdgeClockOptionsActivity activity;
    public final int position;

    public ClockPositionClickListener(EdgeClockOptionsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Position 3 gives "bottom". A position outside 1 to 3 throws
        // ArrayIndexOutOfBoundsException.
        this.activity.clockAlignment = POSITIONS[this.position - 1];
        this.activity.applyClockPosition(this.position);
        this.activity.applyClockStyleBackground(this.position);
    }
}
