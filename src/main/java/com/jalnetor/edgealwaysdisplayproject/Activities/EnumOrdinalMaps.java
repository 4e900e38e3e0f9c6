/*
 * Lookup tables, filled once in the static initializer, that turn ShapeTypeMapper ordinals into
 * case numbers for CreateThemeAction's switch. notchTypeMap sends ordinals 0 to 4 to 1 to 5.
 * holeTypeMap sends ordinal 1 to 1 and ordinal 0 to 2, and every other slot keeps the default 0,
 * which matches no case.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import enums.ShapeTypeMapper;

public abstract class EnumOrdinalMaps {

    public static final int[] holeTypeMap;

    public static final int[] notchTypeMap;

    static {
        int[] iArr = new int[ShapeTypeMapper.values(3).length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        holeTypeMap = iArr;
        int[] iArr2 = new int[ShapeTypeMapper.values(5).length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[4] = 5;
        } catch (NoSuchFieldError unused7) {
        }
        notchTypeMap = iArr2;
    }
}
