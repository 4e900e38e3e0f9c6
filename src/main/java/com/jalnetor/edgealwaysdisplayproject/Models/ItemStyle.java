/*
 * Holds serializable clock item style settings with public fields. Every constructor sets
 * verticalAlign to 2, so secondStyle and edgeStyle are the only fields that can stay at 0.
 * dateFormat and fontIndex are boxed Integers that start at 0.
 */
package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

public final class ItemStyle implements Serializable {
    public int dialStyle = 1;
    public int minuteStyle = 1;
    public int secondStyle;
    public float scale = 0.5f;
    public Integer dateFormat = 0;
    public Integer fontIndex = 0;
    public boolean showDate = true;
    public int horizontalAlign = 2;
    public int verticalAlign;
    public int edgeStyle;

    public ItemStyle() {
        this.verticalAlign = 2;
    }

    public ItemStyle(int dialStyle, int minuteStyle) {
        this.verticalAlign = 2;
        this.dialStyle = dialStyle;
        this.minuteStyle = minuteStyle;
    }

    public ItemStyle(int dialStyle, int minuteStyle, int secondStyle) {
        this.verticalAlign = 2;
        this.dialStyle = dialStyle;
        this.minuteStyle = minuteStyle;
        this.secondStyle = secondStyle;
    }
}
