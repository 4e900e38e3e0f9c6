package app.tornera.handlers;

import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

// Maps ClockType ordinals to the case labels used when removing a model.
public abstract class TorneRaSwitchMap {
    public static final int[] $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType;

    static {
        int[] is = new int[ClockType.values().length];
        try {
            // Ordinal 1 gets label 1, ordinal 0 gets 2, ordinal 4 gets 3, and ordinal 2 gets 4.
            // Ordinal 3 and any later ones stay 0 and reach the default branch.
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
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType = is;
    }
}
