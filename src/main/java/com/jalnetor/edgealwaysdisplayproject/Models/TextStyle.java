package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

/**
 * Holds serializable text clock style settings. text is final, so every constructor must assign
 * it; each one given here also sets verticalAlignment to 2.
 */
public final class TextStyle implements Serializable {
    public int clockStyle = 1;
    public float textSize = 50.0f;
    public Integer dateFormat = 0;
    public Integer fontIndex = 0;
    public boolean showDate = true;
    public int alignment = 2;
    public int verticalAlignment;
    public final String text;
    public int timeStyle;
    public int amPm;
    public int colorIndex;
    public int edgeStyle;

    /**
     * The int dateFormat argument is autoboxed into the Integer field. text is stored as given, so
     * it can be null.
     */
    public TextStyle(String text, int clockStyle, int dateFormat) {
        this.verticalAlignment = 2;
        this.text = text;
        this.clockStyle = clockStyle;
        this.dateFormat = dateFormat;
    }

    public TextStyle(int clockStyle, int dateFormat) {
        this.verticalAlignment = 2;
        this.text = "";
        this.clockStyle = clockStyle;
        this.dateFormat = dateFormat;
    }

    public TextStyle() {
        this.verticalAlignment = 2;
        this.text = "";
    }
}
