package com.bravorio.screen.alwaysondisplay.model;

/**
 * A clock category row of the home list: its "find more" label, title (what openTheme switches
 * on) and images.
 */
public class ClockItem {
    public final String label;
    public final String title;
    public final int image;
    public final int image2;

    public ClockItem(String label, String title, int image, int image2) {
        this.label = label;
        this.title = title;
        this.image = image;
        this.image2 = image2;
    }
}
