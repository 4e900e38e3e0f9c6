/*
 * Bold switch of the text editor: it records the choice in boldEnabled, then restyles the input
 * field and the vertical and horizontal previews the same way. Each view's new typeface is built
 * from the one it already has, so only the style changes and the family stays.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * Bold: applies bold or normal to the text and both previews, keeping the chosen font.
 */
public class BoldCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TextOnClockActivity activity;

    public BoldCheckedListener(TextOnClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextOnClockActivity activity = this.activity;
        activity.boldEnabled = isChecked;
        int style = isChecked ? Typeface.BOLD : Typeface.NORMAL;
        // Passing the style to setTypeface as well lets the view fake bold when the current family
        // has no real bold face.
        activity.inputText.setTypeface(Typeface.create(activity.inputText.getTypeface(), style), style);
        activity.alwaysOnVerticalText.setTypeface(Typeface.create(activity.alwaysOnVerticalText.getTypeface(), style), style);
        activity.alwaysOnHorizontalText.setTypeface(Typeface.create(activity.alwaysOnHorizontalText.getTypeface(), style), style);
    }
}
