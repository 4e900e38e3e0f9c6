/*
 * Two lookup tables that ClockListAdapter uses to turn a picture model's alignment value into case
 * 1, 2 or 3. Each is sized to ShapeTypeMapper.values(3).length, and slots 0, 1 and 2 get 1, 2 and
 * 3. A NoSuchFieldError on a store is caught and leaves that slot 0, which matches no case.
 */
package adapter;

import enums.ShapeTypeMapper;

// Case tables for the picture view's horizontal and vertical alignment.
public abstract class ClockAlignMap {

    public static final int[] horizontalMap;
    public static final int[] verticalMap;

    static {
        int[] iArr = new int[ShapeTypeMapper.values(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e11) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e12) {
        }
        horizontalMap = iArr;
        int[] iArr2 = new int[ShapeTypeMapper.values(3).length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e13) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError e14) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError e15) {
        }
        verticalMap = iArr2;
    }
}
