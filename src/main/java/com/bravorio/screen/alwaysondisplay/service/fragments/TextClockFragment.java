/*
 * Applies the text-clock settings from prefs to the shared text view. That covers the text, a font
 * from /system/fonts or the view's current one, bold, size, spacing, rotation, alignment and
 * gradient. It then reveals the optional views and places the clock.
 */
package com.bravorio.screen.alwaysondisplay.service.fragments;

import always.on.display.amoled.R;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * The text clock as applied on the text editor: the user's text in its font, size, spacing,
 * gradient and place, with time, date, battery and notifications when they are on.
 */
public class TextClockFragment extends ClockFragment {
    @Override
    public void showClock(View view) {
        TextView text = view.findViewById(R.id.txtClockText);
        text.setVisibility(View.VISIBLE);
        text.setText(this.prefs.getString("TEXT_CLOCK_TEXT", ""));
        String font = this.prefs.getString("TEXT_FONT", null);
        Typeface typeface = font != null ? Typeface.createFromFile("/system/fonts/" + font) : text.getTypeface();
        text.setTypeface(typeface, this.prefs.getBoolean("TEXT_BOLD", false) ? Typeface.BOLD : Typeface.NORMAL);
        // The default size of 0, or any value not above 0, keeps the layout's size. Positive
        // values are raw pixels.
        float size = this.prefs.getFloat("TEXT_SIZE", 0);
        if (size > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        text.setLetterSpacing(this.prefs.getFloat("TEXT_LETTER_SPACING", 0));
        // The saved value is extra space added to each line, with a multiplier of 1.
        text.setLineSpacing(this.prefs.getFloat("TEXT_LINE_SPACING", 0), 1);
        // Alignments 4-6 are the vertical text; 1-3 and 4-6 go to start, centre and end.
        int alignment = this.prefs.getInt("TEXT_ALIGNMENT", 2);
        if (alignment >= 4) {
            text.setRotation(90);
        }
        int[] alignments = {View.TEXT_ALIGNMENT_VIEW_START, View.TEXT_ALIGNMENT_CENTER, View.TEXT_ALIGNMENT_VIEW_END};
        // The clamped value minus one, taken mod 3, indexes alignments. For example, 5 gives
        // (5-1)%3 = 1, which is centre. 9 is clamped to 6 and gives end, and 0 or any negative
        // becomes 1, which is start.
        text.setTextAlignment(alignments[(Math.max(1, Math.min(6, alignment)) - 1) % 3]);
        // Runs after text, font and size are set, because setGradient measures the text as it
        // stands at that moment.
        setGradient(text, this.prefs.getInt("TEXT_GRADIENT_START", 0xFFFFFFFF), this.prefs.getInt("TEXT_GRADIENT_END", 0xFFFFFFFF));
        if (this.prefs.getBoolean("TEXT_SHOW_TIME", true)) {
            view.findViewById(R.id.tcClockTime).setVisibility(View.VISIBLE);
        }
        if (this.prefs.getBoolean("TEXT_SHOW_DATE", true)) {
            view.findViewById(R.id.tcClockDate).setVisibility(View.VISIBLE);
        }
        if (this.prefs.getBoolean("TEXT_SHOW_BATTERY", true)) {
            view.findViewById(R.id.txtClockBattery).setVisibility(View.VISIBLE);
        }
        if (this.prefs.getBoolean("TEXT_SHOW_NOTIFICATION", false)) {
            showNotifications(view);
        }
        setPosition(view, this.prefs.getString("TEXT_POSITION", "center"));
    }
}
