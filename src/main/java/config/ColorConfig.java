package config;

import java.io.Serializable;
import java.util.ArrayList;

import enums.ColorType;
import enums.GradientType;

/**
 * The colour picker's settings, built by ColorPickerLauncher (ShowColorPickerCoroutine,
 * ShowDialogCoroutine, dialog mode) and read by the picker screen.
 */
public final class ColorConfig implements Serializable {
    public ColorType previewType;
    /** The start colour of a PLAIN pick. */
    public Integer defaultColor;
    /** The start colours of a GRADIENT pick. */
    public ArrayList<Integer> colors;
    public GradientType gradientType;
    public Integer lastPallet;
    /** The gradient point: linear 1..8, radial and sweep their slider steps. */
    public Integer gradientValue;
    /** The fewest colours a gradient keeps when one is deleted. */
    public int primaryColumns = 2;
    /** Shows the gradient controls. */
    public boolean isPlainColor = true;
    /** Lets the HSV picker change alpha. */
    public boolean showPreview = true;
    public ColorLabels labels;

    public ColorConfig(ColorType previewType, Integer defaultColor, ArrayList<Integer> colors, GradientType gradientType,
                       Integer lastPallet, Integer gradientValue) {
        this.previewType = previewType;
        this.defaultColor = defaultColor;
        this.colors = colors;
        this.gradientType = gradientType;
        this.lastPallet = lastPallet;
        this.gradientValue = gradientValue;
    }

    public ColorConfig(ColorType previewType, Integer defaultColor, ArrayList<Integer> colors, GradientType gradientType,
                       Integer lastPallet, Integer gradientValue, int primaryColumns, boolean isPlainColor) {
        this(previewType, defaultColor, colors, gradientType, lastPallet, gradientValue);
        this.primaryColumns = primaryColumns;
        this.isPlainColor = isPlainColor;
    }

    public ColorConfig(ColorType previewType, Integer defaultColor, ArrayList<Integer> colors, GradientType gradientType,
                       Integer lastPallet, Integer gradientValue, int primaryColumns, boolean isPlainColor,
                       boolean showPreview, ColorLabels labels) {
        this(previewType, defaultColor, colors, gradientType, lastPallet, gradientValue, primaryColumns, isPlainColor);
        this.showPreview = showPreview;
        this.labels = labels;
    }
}
