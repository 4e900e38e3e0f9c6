package settings;

import config.ColorConfig;

/** Hands the launcher's settings to the colour picker screen, which reads them when it opens. */
public final class ColorPickerSettings {
    public static ColorConfig config;

    private ColorPickerSettings() {
    }
}
