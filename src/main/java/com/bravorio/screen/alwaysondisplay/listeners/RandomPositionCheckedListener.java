/*
 * Random-position switch of the edge options: it stores randomPosition, which ApplyClickListener
 * saves as EDGE_RANDOM_POSITION, and then updates the label highlight.
 */
package com.bravorio.screen.alwaysondisplay.listeners;

import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.EdgeClockOptionsActivity;

import java.util.Arrays;

/**
 * Random position: while on, the fixed top/centre/bottom labels are not highlighted.
 */
public class RandomPositionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EdgeClockOptionsActivity activity;

    public RandomPositionCheckedListener(EdgeClockOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.randomPosition = isChecked;
        // When on, 0 highlights no label. When off, indexOf + 1 turns clockAlignment back into its
        // number: "center" gives 2. A value not found in POSITIONS, null included, gives 0.
        this.activity.applyClockStyleBackground(isChecked ? 0 : Arrays.asList(ClockPositionClickListener.POSITIONS).indexOf(this.activity.clockAlignment) + 1);
    }
}
