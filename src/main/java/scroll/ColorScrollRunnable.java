package scroll;

/**
 * The y of a point on an analog dial: center + sin(angle) * radius (AnalogLiveClock).
 */
public final class ColorScrollRunnable {
    private ColorScrollRunnable() {
    }

    public static double sinOffset(double angle, double radius, double center) {
        return center + Math.sin(angle) * radius;
    }
}
