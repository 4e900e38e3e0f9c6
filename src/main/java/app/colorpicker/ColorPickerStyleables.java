package app.colorpicker;

// Styleable attribute id arrays used by the color picker views.
public abstract class ColorPickerStyleables {
    /**
     * Readers index attributes by position here, so entries must keep this order.
     */
    public static final int[] primaryAttrs = {2130968985, 2130968986, 2130968987, 2130968997, 2130969128, 2130969129, 2130969311,
            2130969636};

    public static final int[] secondaryAttrs = {2130969246, 2130969247, 2130969441, 2130969705, 2130969796};
}
