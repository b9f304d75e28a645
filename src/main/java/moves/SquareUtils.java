package moves;

/** The second square carried in bits 7..13 of a packed value. */
public final class SquareUtils {

    private SquareUtils() {
    }

    public static int toSquare(int value) {
        return value >> 7 & 0x7f;
    }
}
