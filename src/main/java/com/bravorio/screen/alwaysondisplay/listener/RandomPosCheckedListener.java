/*
 * Random-position switch of the text editor. When on, it passes 0 to highlightClockStyle. When
 * off, it turns the stored position name back into its number, so that label is highlighted again.
 * No random flag is stored here.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

import java.util.Arrays;

/**
 * Random position: while on, the fixed top/centre/bottom labels are not highlighted.
 */
public class RandomPosCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TextOnClockActivity activity;

    public RandomPosCheckedListener(TextOnClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // indexOf + 1 gives the 1-based number: "bottom" gives 3. A text not found in POSITIONS
        // gives -1 + 1 = 0, the same as random on.
        this.activity.highlightClockStyle(isChecked ? 0 : Arrays.asList(ClockPositionListener.POSITIONS).indexOf(this.activity.text) + 1);
    }
}
