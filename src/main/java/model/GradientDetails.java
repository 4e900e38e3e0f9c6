package model;

import java.io.Serializable;
import java.util.ArrayList;

import enums.GradientType;

/**
 * A picked gradient: its colours in order, its shape, and its point (linear 1..8 = angle step,
 * radial = radius step, sweep = start step). Sent by the picker as the "colors" extra.
 */
public final class GradientDetails implements Serializable {
    public ArrayList<Integer> colors;
    public GradientType gradientType;
    public int gradientPoint;

    public GradientDetails(ArrayList<Integer> colors, GradientType gradientType, int gradientPoint) {
        this.colors = colors;
        this.gradientType = gradientType;
        this.gradientPoint = gradientPoint;
    }
}
