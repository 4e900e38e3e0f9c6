package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

/**
 * Indexed by ClockType ordinal. Each value is a switch case label from 1 to 5. Ordinal 3 stays 0
 * and matches no case. The indices are fixed, so reordering ClockType shifts the mapping.
 */
public abstract class ThemeTypeSwitchMap {
    public static final int[] $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType;

    static {
        int[] iArr = new int[ClockType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[5] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType = iArr;
    }
}
