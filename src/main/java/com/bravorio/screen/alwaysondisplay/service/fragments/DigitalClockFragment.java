package com.bravorio.screen.alwaysondisplay.service.fragments;

import always.on.display.amoled.R;

import android.view.View;

/**
 * The digital clock: time and date in the middle of the screen.
 */
public class DigitalClockFragment extends ClockFragment {
    @Override
    public void showClock(View view) {
        view.findViewById(R.id.tcClockTime).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tcClockDate).setVisibility(View.VISIBLE);
    }
}
