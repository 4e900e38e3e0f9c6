package com.bravorio.screen.alwaysondisplay.interfaces;

/**
 * A quote chip was picked.
 */
public interface ActivityCallback {
    void onQuoteSelected(String quote);
}
