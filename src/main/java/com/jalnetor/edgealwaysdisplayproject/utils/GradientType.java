/*
 * Three gradient shapes: sweep, linear and radial.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

public enum GradientType {
    Sweep,
    Linear,
    Radial;
}
