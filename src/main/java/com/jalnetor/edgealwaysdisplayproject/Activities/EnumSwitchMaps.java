/*
 * Builds three static int tables once, when the class loads, so that switch statements can turn a
 * position into a case number that starts at 1. Any slot that is never assigned stays 0 and
 * matches no numbered case. The first table is sized by EdgeType.values(). The other two are sized
 * by the length that ShapeTypeMapper.e(3) returns.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import enums.ShapeTypeMapper;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$EdgeType;
    public static final int[] firstMap;
    public static final int[] secondMap;

    static {
        int[] edgeTypeValues = new int[com.jalnetor.edgealwaysdisplayproject.utils.EdgeType.values().length];
        try {
            // The order is not the identity: position 1 maps to case 1, position 0 to case 2, and
            // positions 2 to 5 map to cases 3 to 6.
            edgeTypeValues[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edgeTypeValues[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            edgeTypeValues[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            edgeTypeValues[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            edgeTypeValues[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            edgeTypeValues[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$EdgeType = edgeTypeValues;
        int[] firstValues = new int[ShapeTypeMapper.e(3).length];
        try {
            // Here positions 0, 1 and 2 map straight to cases 1, 2 and 3.
            firstValues[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            firstValues[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            firstValues[2] = 3;
        } catch (NoSuchFieldError e) {}
        firstMap = firstValues;
        int[] secondValues = new int[ShapeTypeMapper.e(3).length];
        try {
            secondValues[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // This table skips position 1, so position 1 stays 0 while position 2 gets case 2.
            secondValues[2] = 2;
        } catch (NoSuchFieldError e) {}
        secondMap = secondValues;
    }
}
