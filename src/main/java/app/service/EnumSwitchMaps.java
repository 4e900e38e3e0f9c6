/*
 * Lookup tables that map enum ordinals to 1-based case numbers for switch statements.
 * gradientSwitchMap fills the first three GradientType ordinals and leaves any later ones at 0.
 */
package app.service;

import com.jalnetor.edgealwaysdisplayproject.utils.GradientType;

public abstract class EnumSwitchMaps {
    public static final int[] gradientSwitchMap;
    public static final int[] codeSwitchMap;

    static {
        int[] iArr = new int[GradientType.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        gradientSwitchMap = iArr;
        int[] iArr2 = new int[5];
        iArr2[0] = 1;
        iArr2[3] = 2;
        iArr2[1] = 3;
        iArr2[2] = 4;
        iArr2[4] = 5;
        codeSwitchMap = iArr2;
    }
}
