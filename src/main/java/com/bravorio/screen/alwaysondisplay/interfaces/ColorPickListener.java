package com.bravorio.screen.alwaysondisplay.interfaces;

/**
 * A gradient swatch was picked: its start and end colours.
 */
public interface ColorPickListener {
    void onGradientColorsChanged(int startColor, int endColor);
}
