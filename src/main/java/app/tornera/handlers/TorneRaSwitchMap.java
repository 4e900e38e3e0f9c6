package app.tornera.handlers;

import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

// Maps ClockType ordinals to the case labels used when removing a model.
public abstract class TorneRaSwitchMap {
    public static final int[] $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType;

    static {
        int[] is = new int[ClockType.values().length];
        try {
            // Picture (4) gets label 1, Digital (1) gets 2, Analog (0) gets 3 and Edge (2) gets 4,
            // the order of TorneRaClickListener's remove cases. Hybrid (3) and WriteText (5) stay 0
            // and reach the default branch.
            is[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType = is;
    }
}
