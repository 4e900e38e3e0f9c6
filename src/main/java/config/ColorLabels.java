package config;

import java.io.Serializable;

/** The texts the caller gives the colour picker (ColorPickerLauncher's string fields). */
public final class ColorLabels implements Serializable {
    public String titleText;
    public String hintText;
    public String cancelText;
    public String okText;
    public String gradientLabel;
    public String solidLabel;
    public String linearLabel;
    public String radialLabel;
    public String sweepLabel;
    public String stopsLabel;
}
