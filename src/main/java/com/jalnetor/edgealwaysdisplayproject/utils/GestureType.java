/*
 * Three touch gestures: fling, single tap and double tap.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

public enum GestureType {
    Fling,
    SingleTap,
    DoubleTap;
}
