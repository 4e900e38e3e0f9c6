package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

/**
 * There is no constructor, so expanded starts false and selectedIndex starts at -1.
 */
public final class LayoutState implements Serializable {
    public Integer originX = 0;
    public float ratio = 0.5f;
    public int alignmentH = 2;
    public int count = 1;
    public Integer offset = 0;
    public int selectedIndex = -1;
    public boolean expanded;
}
