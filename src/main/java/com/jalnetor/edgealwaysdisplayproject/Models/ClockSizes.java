package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so renaming or retyping a field stops earlier serialized
 * instances from reading back.
 */
public final class ClockSizes implements Serializable {
    public int cetnerSize = 50;
    public int x = 0;
    public int y = 0;
    public int hr = 65;
    public int wr = 40;
    public int mr = 0;
    public int mm = 70;
    public int wm = 20;
    public int s = 60;
    public int ws = 70;
    public int digitalSize = 120;
    public int digitalX = 60;
    public int tickSize = 120;
    public int tickx = 0;
    public int ticks = 1;
    public int tickw = 1;
}
