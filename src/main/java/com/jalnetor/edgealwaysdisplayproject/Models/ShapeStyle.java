package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

public final class ShapeStyle implements Serializable {
    public int animation = 2131886088;
    public Integer fontIndex = 0;
    public boolean showDate = true;
    public int horizontalAlignment = 2;
    public int verticalAlignment;
    public float scale = 0.5f;
    public int hourColor = -1;
    public Integer dateFormat = 0;
    public int minuteColor = -1;
    public int dateColor = -1;
    public int extra;
    public boolean showTime;
    public int edgeStyle;

    /**
     * Both constructors set verticalAlignment to 2, and any new constructor must do so too. The colours
     * start at -1.
     */
    public ShapeStyle() {
        this.verticalAlignment = 2;
    }

    public ShapeStyle(int animation) {
        this.verticalAlignment = 2;
        this.animation = animation;
    }
}
