package com.bravorio.screen.alwaysondisplay.listener;

/**
 * A tap on a clock category of the home list, by its title.
 */
public interface ClockClickListener {
    void openTheme(String title);
}
