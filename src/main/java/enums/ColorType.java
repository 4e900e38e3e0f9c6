package enums;

/** Whether the colour picker picks one solid colour or a gradient of several. */
public enum ColorType {
    PLAIN,
    GRADIENT
}
