package com.bravorio.screen.alwaysondisplay.interfaces;

/**
 * A font was picked: its position, and "system" for a /system/fonts file or "asset" for a bundled
 * font.
 */
public interface FontChangeListener {
    void onFontSelected(int position, String type);
}
