/*
 * Time switch of the text editor: it stores the state in timeEnabled and sets timeText's
 * visibility to match, so the flag and the preview stay in step.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * Time: shows or hides the time in the preview.
 */
public class TimeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TextOnClockActivity activity;

    public TimeCheckedListener(TextOnClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.timeEnabled = isChecked;
        // GONE means the hidden time takes no layout space.
        this.activity.timeText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
