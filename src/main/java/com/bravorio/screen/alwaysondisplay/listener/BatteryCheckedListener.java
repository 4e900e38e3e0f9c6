/*
 * Switch listener for the text editor's battery option. One visibility value is worked out from
 * the checked state and set on both the level text and the icon, so the two always match. No flag
 * is stored on the activity; only the views' visibility records the choice.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * Battery: shows or hides the battery level and icon in the preview.
 */
public class BatteryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TextOnClockActivity activity;

    public BatteryCheckedListener(TextOnClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE rather than INVISIBLE, so the hidden views take no layout space.
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        this.activity.batteryText.setVisibility(visibility);
        this.activity.batteryIcon.setVisibility(visibility);
    }
}
