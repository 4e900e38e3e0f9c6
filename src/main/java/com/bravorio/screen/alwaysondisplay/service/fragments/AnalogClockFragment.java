/*
 * Picks a dial drawable from the saved style and builds an AnalogClockView with that dial and the
 * shared hand drawables. It inserts the view at index 0 of the shared clock row, so it comes
 * before the row's other children, and then reveals the date.
 */
package com.bravorio.screen.alwaysondisplay.service.fragments;

import always.on.display.amoled.R;

import android.view.View;
import android.widget.LinearLayout;

import com.bravorio.screen.alwaysondisplay.service.utils.AnalogClockView;

/**
 * The analog clock: the dial of the chosen style (1-10) with its hands, and the date.
 */
public class AnalogClockFragment extends ClockFragment {
    public static final int[] DIALS = {R.drawable.analog1a, R.drawable.analog2a, R.drawable.analog3a, R.drawable.analog4a, R.drawable.analog5a,
            R.drawable.analog6a, R.drawable.flat_face, R.drawable.flat_face_red, R.drawable.custom_clock, R.drawable.flat_analog_simple_clock};

    @Override
    public void showClock(View view) {
        // The saved style is clamped to 1..DIALS.length before indexing, so DIALS[style - 1] stays
        // in bounds: 0 becomes style 1 and 14 becomes style 10.
        int style = Math.max(1, Math.min(DIALS.length, this.prefs.getInt("CLOCK_CURRENT_STYLE", 1)));
        AnalogClockView clockView = new AnalogClockView(getActivity(), null);
        clockView.setDrawables(DIALS[style - 1], R.drawable.flat_hour_hand, R.drawable.flat_minute_hand, R.drawable.sec_needle);
        ((LinearLayout) view.findViewById(R.id.llClock)).addView(clockView, 0);
        view.findViewById(R.id.tcClockDate).setVisibility(View.VISIBLE);
    }
}
