package app.tornera.handlers;

import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

// Maps ClockType ordinals to switch case labels.
public abstract class ClockTypeSwitchMap {
    public static final int[] $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType;

    static {
        int[] is = new int[ClockType.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Same table as TorneRaSwitchMap plus ordinal 3 mapped to label 5. Only ordinals
            // above 4 stay 0 and reach the default branch.
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType = is;
    }
}
