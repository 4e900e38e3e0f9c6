package com.bravorio.screen.alwaysondisplay.service.fragments;

import always.on.display.amoled.R;

import android.view.View;

/**
 * The picture clock: the picture with the time and date under it.
 */
public class PictureClockFragment extends ClockFragment {
    @Override
    public void showClock(View view) {
        view.findViewById(R.id.imgClockPicture).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tcClockTime).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tcClockDate).setVisibility(View.VISIBLE);
    }
}
