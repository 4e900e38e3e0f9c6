package enums;

/** The colour picker's gradient shapes; the picker's spinner positions 0, 1, 2 follow this order. */
public enum GradientType {
    LINEAR,
    RADIAL,
    SWEEP
}
