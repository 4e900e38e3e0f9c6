/*
 * Nine positions forming a three-by-three grid of vertical and horizontal anchors.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

public enum AlignmentPosition {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT;
}
