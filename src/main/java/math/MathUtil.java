package math;

/**
 * Packed scores: a middle-game and an end-game value in one int, the end-game value in the upper
 * half. Also a string repeat used by the level labels.
 */
public final class MathUtil {

    private MathUtil() {
    }

    public static int pack(int mg, int eg) {
        return (int) (((long) eg << 16) + mg);
    }

    public static int makeScore(int mg, int eg) {
        return pack(mg, eg);
    }

    public static int mgValue(int score) {
        return (short) score;
    }

    public static int egValue(int score) {
        return (short) ((score + 0x8000) >> 16);
    }

    /** Divides both halves of a packed score. */
    public static int divide(int score, int divisor) {
        return pack(mgValue(score) / divisor, egValue(score) / divisor);
    }

    public static int roundShift(int score, int divisor) {
        return divide(score, divisor);
    }

    public static int bitLength(int value) {
        return 32 - Integer.numberOfLeadingZeros(value);
    }

    public static String expect(int count, String text) {
        return repeat(count, text);
    }

    public static String repeat(int count, String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(text);
        }
        return builder.toString();
    }
}
