/*
 * Serializable set of text-overlay display options with defaults set where each field is declared;
 * both constructors set orientation to 2 and differ only in the starting text, which the
 * no-argument form leaves empty.
 */
package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

/**
 * @Objects: OverlayConfig
 * - Holds data for configuration
 */
public final class OverlayConfig implements Serializable {
    public String text;
    public int orientation;
    public float textScale = 0.5f;
    /**
     * Boxed Integer, unlike the plain int fields, so it can hold null, and unboxing a null throws.
     */
    public Integer clockFont = 0;
    public Integer dateFormat = 0;

    public int textColor = -1;
    public int hourColor = -1;
    public int minuteColor = -1;
    public int dateColor = -1;
    public boolean showDate = true;
    public int horizontalAlign = 2;
    public int verticalAlign = 2;
    public int textStyle;
    public int fontSize;
    public int extra;
    public int borderType;

    public OverlayConfig(String text) {
        this.orientation = 2;
        this.text = text;
    }

    public OverlayConfig() {
        this.orientation = 2;
        this.text = "";
    }
}
