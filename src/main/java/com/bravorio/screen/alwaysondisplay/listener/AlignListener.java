package com.bravorio.screen.alwaysondisplay.listener;

import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * One of the six alignment icons: 1-3 horizontal text at start, centre or end; 4-6 vertical text.
 */
public class AlignListener implements View.OnClickListener {
    public final TextOnClockActivity activity;
    public final int alignment;

    public AlignListener(TextOnClockActivity activity, int alignment) {
        this.activity = activity;
        this.alignment = alignment;
    }

    @Override
    public void onClick(View view) {
        this.activity.applyTextAlignment(this.alignment);
    }
}
