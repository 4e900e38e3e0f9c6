package math;

/**
 * Small arithmetic shared by the analog dials of AnalogLiveClock.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** The angle of value on a dial of `steps` half-turns: value * halfTurn / steps - offset. */
    public static double scaledAngle(double value, double halfTurn, double steps, double offset) {
        return value * halfTurn / steps - offset;
    }

    /** A point on the radius `length` shortened by length / divisor, from center along trig. */
    public static double shortenedOffset(double length, double divisor, double center, double trig, double unused) {
        return center + trig * (length - length / divisor);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
