/*
 * Applies the edge-clock settings from prefs to the shared layout. It shows the time and loads a
 * font from either a system font file or the app's assets. Time and, optionally, date get the same
 * two-colour gradient. The battery and notification views follow their flags, and the clock is
 * then placed.
 */
package com.bravorio.screen.alwaysondisplay.service.fragments;

import always.on.display.amoled.R;

import android.graphics.Typeface;
import android.widget.TextClock;
import android.view.View;

/**
 * The edge clock as applied on its options screen: font, gradient, place, and date, battery and
 * notifications when they are on.
 */
public class EdgeClockFragment extends ClockFragment {
    @Override
    public void showClock(View view) {
        TextClock time = view.findViewById(R.id.tcClockTime);
        TextClock date = view.findViewById(R.id.tcClockDate);
        time.setVisibility(View.VISIBLE);
        String font = this.prefs.getString("EDGE_FONT", null);
        if (font != null) {
            // Only the source "system" reads the name as a file under /system/fonts. Any other
            // value, or none, treats the name as an asset path.
            Typeface typeface = "system".equals(this.prefs.getString("EDGE_FONT_SOURCE", null))
                    ? Typeface.createFromFile("/system/fonts/" + font) : Typeface.createFromAsset(getActivity().getAssets(), font);
            time.setTypeface(typeface);
            date.setTypeface(typeface);
        }
        int start = this.prefs.getInt("EDGE_GRADIENT_START", 0xFFFFFFFF);
        int end = this.prefs.getInt("EDGE_GRADIENT_END", 0xFFFFFFFF);
        // Both ends default to opaque white, so with no saved colours the text is plain white.
        setGradient(time, start, end);
        if (this.prefs.getBoolean("EDGE_SHOW_DATE", true)) {
            date.setVisibility(View.VISIBLE);
            setGradient(date, start, end);
        }
        if (this.prefs.getBoolean("EDGE_SHOW_BATTERY", true)) {
            view.findViewById(R.id.txtClockBattery).setVisibility(View.VISIBLE);
        }
        if (this.prefs.getBoolean("EDGE_SHOW_NOTIFICATION", false)) {
            showNotifications(view);
        }
        setPosition(view, this.prefs.getString("EDGE_POSITION", "center"));
    }
}
