/*
 * Six clock styles, from analog and digital to picture and written text.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

public enum ClockType {
    Analog,
    Digital,
    Edge,
    Hybrid,
    Picture,
    WriteText;
}
