package app.background;

/**
 * Switch tables of DigitalClockView for the three-value alignment (ordinal 0 start, 1 centre,
 * 2 end): horizontalIndex gives the case for left (1), right (2) and centre (3); verticalIndex the
 * case for top (1), centre (2) and bottom (3).
 */
public final class AlignmentMappings {
    public static final int[] horizontalIndex = {1, 3, 2};
    public static final int[] verticalIndex = {1, 2, 3};

    private AlignmentMappings() {
    }
}
