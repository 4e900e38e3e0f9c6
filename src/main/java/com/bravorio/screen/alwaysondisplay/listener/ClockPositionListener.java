/*
 * Click listener for one position label of the text editor, built with a 1-based position. A click
 * stores the matching name in the activity's text field, moves the preview and highlights the
 * label. RandomPosCheckedListener later maps that name back to a number.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * Top, centre or bottom (1, 2, 3): moves the text preview there and highlights that label.
 */
public class ClockPositionListener implements View.OnClickListener {
    /**
     * Indexed by position minus 1: position 2 gives "center". A position outside 1 to 3 throws
     * ArrayIndexOutOfBoundsException in onClick.
     */
    public static final String[] POSITIONS = {"top", "center", "bottom"};
    public final TextOnClockActivity activity;
    public final int position;

    public ClockPositionListener(TextOnClockActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.activity.text = POSITIONS[this.position - 1];
        this.activity.setClockPosition(this.position);
        this.activity.highlightClockStyle(this.position);
    }
}
