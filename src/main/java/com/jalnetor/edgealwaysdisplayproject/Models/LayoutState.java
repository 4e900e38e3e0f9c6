package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

/**
 * There is no constructor, so showSeconds starts false and textColor starts at -1.
 */
public final class LayoutState implements Serializable {
    public Integer fontIndex = 0;
    public float textScale = 0.5f;
    public int alignment = 2;
    public int orientation = 1;
    public Integer dateFormat = 0;
    public int textColor = -1;
    public boolean showSeconds;
    public int sizeIndex;
    public int edgeStyle;
}
