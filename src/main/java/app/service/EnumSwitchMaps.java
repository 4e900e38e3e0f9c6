package app.service;

import com.jalnetor.edgealwaysdisplayproject.utils.Status;

import y.e_2;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$Status;
    public static final int[] codeSwitchMap;

    static {
        int[] iArr = new int[Status.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$Status = iArr;
        int[] iArr2 = new int[e_2.e(5).length];
        iArr2[0] = 1;
        iArr2[3] = 2;
        iArr2[1] = 3;
        iArr2[2] = 4;
        iArr2[4] = 5;
        codeSwitchMap = iArr2;
    }
}
