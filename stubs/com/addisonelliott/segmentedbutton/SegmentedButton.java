// Stand-in for SegmentedButton (served by no registry here): one text button of a SegmentedButtonGroup; a tap selects it in its group.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {
    SegmentedButtonGroup group;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER);
    }

    @Override
    public boolean performClick() {
        if (group != null) {
            group.setPosition(group.getButtons().indexOf(this), true);
        }
        return super.performClick();
    }
}
