/*
 * Fills the table once, when the class is first used. Ordinal 1 maps to 1, ordinal 0 to 2, and
 * ordinals 2 through 5 map to 3 through 6 in the same order.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.utils.ItemType;

// Maps ItemType ordinals to the case labels used in switch statements.
public abstract class ItemTypeSequentialSwitchMap {

    public static final int[] $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ItemType;

    static {
        // Sized to the current number of ItemType constants; any ordinal above 5 keeps the default
        // 0.
        int[] iArr = new int[ItemType.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ItemType = iArr;
    }
}
