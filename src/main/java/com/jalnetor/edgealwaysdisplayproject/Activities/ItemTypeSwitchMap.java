/*
 * Fills the table once, when the class is first used. Ordinal 1 maps to 1, 0 to 2, 2 to 3, 4 to 4,
 * 3 to 5 and 5 to 6. It differs from ItemTypeSequentialSwitchMap only in swapping ordinals 3 and
 * 4.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.utils.ItemType;

// Maps ItemType ordinals to the case labels used in switch statements.
public abstract class ItemTypeSwitchMap {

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
            iArr[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ItemType = iArr;
    }
}
