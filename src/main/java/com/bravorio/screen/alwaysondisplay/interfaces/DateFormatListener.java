package com.bravorio.screen.alwaysondisplay.interfaces;

/**
 * A date format was picked, by its position in the list shown.
 */
public interface DateFormatListener {
    void onDateFormatChanged(int position);
}
