package app.direction;

/**
 * Helpers for constants numbered from 1: the focus directions (1 left, 2 up, 3 right, 4 down)
 * and the board's modes.
 */
public final class Bits {

    private Bits() {
    }

    /** The 0-based position of a constant numbered from 1. */
    public static int ordinal(int code) {
        return code - 1;
    }

    /** The constants 1 to count, in order. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
