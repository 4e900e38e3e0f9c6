package enums;

/**
 * The enum-unboxing helper: an unboxed enum value is its ordinal + 1, and values(n) lists the n
 * unboxed values of an enum.
 */
public final class ShapeTypeMapper {
    private ShapeTypeMapper() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int toIndex(int value) {
        return value - 1;
    }

    public static int c(int value) {
        return value - 1;
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] e(int count) {
        return values(count);
    }
}
