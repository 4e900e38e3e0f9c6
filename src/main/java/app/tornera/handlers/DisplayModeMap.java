/*
 * Builds a table, sized to the number of DisplayModes values, that a switch over DisplayModes uses
 * to turn an ordinal into a case label.
 */
package app.tornera.handlers;

public abstract class DisplayModeMap {
    // maps DisplayModes ordinals to switch case labels
    public static final int[] $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$DisplayModes;
    static {
        int[] mapping = new int[com.jalnetor.edgealwaysdisplayproject.utils.DisplayModes.values().length];
        try {
            // Ordinal 1 maps to label 1 and ordinal 2 to label 2; unset entries stay 0.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$DisplayModes = mapping;
    }

}
