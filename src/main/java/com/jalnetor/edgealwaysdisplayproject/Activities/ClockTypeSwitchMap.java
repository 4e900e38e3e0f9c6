/*
 * Lookup table, built once when the class loads, that turns a ClockType ordinal into the 1-based
 * case number that ColorPickListener.onItemClick tests.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

// Maps ClockType ordinals to the case numbers of a switch over ClockType.
public abstract class ClockTypeSwitchMap {
    public static final int[] $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType;

    static {
        // The array has one slot per ClockType constant. Slots not assigned below stay 0, so
        // ordinal 3 yields 0 and matches none of the cases 1 to 5.
        int[] mapping = new int[ClockType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // The case numbers are not in ordinal order: ordinal 5 maps to 3, and ordinal 2 maps
            // to 4.
            mapping[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType = mapping;
    }
}
