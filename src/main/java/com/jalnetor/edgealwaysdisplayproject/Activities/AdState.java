/*
 * Builds two static int tables, each sized by the array from mapping.ShapeTypeMapper.values(3), so
 * other code can switch on a table entry indexed by ordinal.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

public abstract class AdState {
    public static final int[] FIRST_ORDINAL_MAP;
    public static final int[] SECOND_ORDINAL_MAP;

    static {
        // Slot 0 maps to 1 and slot 1 to 2; every other slot keeps Java's default 0.
        int[] firstMap = new int[mapping.ShapeTypeMapper.values(3).length];
        try {
            firstMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            firstMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        FIRST_ORDINAL_MAP = firstMap;
        // Same size as the first table, but slot 2, not slot 1, gets 2.
        int[] secondMap = new int[mapping.ShapeTypeMapper.values(3).length];
        try {
            secondMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            secondMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        SECOND_ORDINAL_MAP = secondMap;
    }
}
