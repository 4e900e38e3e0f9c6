/*
 * Date switch of the text editor: it stores the state in dateEnabled and sets dateText's
 * visibility to match, so the flag and the preview stay in step.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * Date: shows or hides the date in the preview.
 */
public class DateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TextOnClockActivity activity;

    public DateCheckedListener(TextOnClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.dateEnabled = isChecked;
        // GONE means the hidden date takes no layout space.
        this.activity.dateText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
