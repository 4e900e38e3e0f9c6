package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

public final class ShapeStyle implements Serializable {
    public int themeResId = 2131886088;
    public Integer fillColor = 0;
    public boolean filled = true;
    public int gravityH = 2;
    public int gravityV;
    public float radiusRatio = 0.5f;
    public int startAngle = -1;
    public Integer strokeColor = 0;
    public int endAngle = -1;
    public int sweepAngle = -1;

    /**
     * Both constructors set gravityV to 2, and any new constructor must do so too. The angles
     * start at -1.
     */
    public ShapeStyle() {
        this.gravityV = 2;
    }

    public ShapeStyle(int themeResId) {
        this.gravityV = 2;
        this.themeResId = themeResId;
    }
}
