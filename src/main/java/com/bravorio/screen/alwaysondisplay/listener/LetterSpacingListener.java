/*
 * One instance is made per icon, and increase tells which. A tap changes activity.letterSpacing
 * and pushes the new value to both previews and the value label. A long press sets the matching
 * direction flag on the activity and posts a LetterSpacingTask to letterSpacingHandler. onTouch
 * clears both flags when the gesture ends, which is the only place shown that turns them off.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * The letter-spacing + or - icon: a tap steps the spacing by 0.01 em; holding it repeats the step
 * every 100 ms (LetterSpacingTask) until the finger is lifted.
 */
public class LetterSpacingListener implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    public final TextOnClockActivity activity;
    public final boolean increase;

    public LetterSpacingListener(TextOnClockActivity activity, boolean increase) {
        this.activity = activity;
        this.increase = increase;
    }

    @Override
    public void onClick(View view) {
        TextOnClockActivity activity = this.activity;
        // The steps add up in a double, so floating error builds: three taps from 0 give about
        // 0.03, not exactly 0.03. Nothing here sets a lower bound, so minus taps can make the
        // spacing negative.
        activity.letterSpacing += this.increase ? 0.01 : -0.01;
        // Cast to float because TextView.setLetterSpacing takes a float in ems.
        activity.alwaysOnVerticalText.setLetterSpacing((float) activity.letterSpacing);
        activity.alwaysOnHorizontalText.setLetterSpacing((float) activity.letterSpacing);
        // Rounded to 2 places so that accumulated error such as 0.030000000000000002 shows as
        // 0.03.
        activity.letterSpacingValText.setText(TextOnClockActivity.roundToPlaces(activity.letterSpacing, 2) + "");
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.increase) {
            this.activity.letterSpacingIncreasing = true;
        } else {
            this.activity.letterSpacingDecreasing = true;
        }
        this.activity.letterSpacingHandler.post(this.activity.new LetterSpacingTask());
        // Returning true consumes the long press, so the view does not also run onClick when the
        // finger is lifted.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.activity.letterSpacingIncreasing = false;
            this.activity.letterSpacingDecreasing = false;
        }
        // Returning false leaves the event to the view, so its click and long-click detection
        // still run.
        return false;
    }
}
