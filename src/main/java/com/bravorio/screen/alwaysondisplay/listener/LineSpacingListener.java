/*
 * One instance is made per icon, with increase telling which. A tap changes activity.lineSpacing
 * and updates the value label and both previews. A long press sets the matching direction flag and
 * posts a LineSpacingTask to lineSpacingHandler. onTouch clears both flags on lift or cancel,
 * which is what ends the repeat.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * The line-spacing + or - icon: a tap steps the extra line spacing by 2 px; holding it repeats the
 * step every 100 ms (LineSpacingTask) until the finger is lifted.
 */
public class LineSpacingListener implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    public final TextOnClockActivity activity;
    public final boolean increase;

    public LineSpacingListener(TextOnClockActivity activity, boolean increase) {
        this.activity = activity;
        this.increase = increase;
    }

    @Override
    public void onClick(View view) {
        TextOnClockActivity activity = this.activity;
        // Steps of 2 add up: from 0, two taps on plus give 4. Nothing here sets a lower bound, so
        // minus taps can go below zero.
        activity.lineSpacing += this.increase ? 2 : -2;
        activity.lineSpacingValText.setText(activity.lineSpacing + "");
        // With a multiplier of 1 the font's normal line height is kept, and only the added extra
        // changes.
        activity.alwaysOnVerticalText.setLineSpacing(activity.lineSpacing, 1);
        activity.alwaysOnHorizontalText.setLineSpacing(activity.lineSpacing, 1);
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.increase) {
            this.activity.lineSpacingIncreasing = true;
        } else {
            this.activity.lineSpacingDecreasing = true;
        }
        this.activity.lineSpacingHandler.post(this.activity.new LineSpacingTask());
        // Returning true consumes the long press, so no extra onClick step fires on release.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.activity.lineSpacingIncreasing = false;
            this.activity.lineSpacingDecreasing = false;
        }
        // Returning false lets the view go on with its own click and long-click handling.
        return false;
    }
}
