package mask;

/**
 * Castling rights: 1 and 2 are color 0's king side and queen side, 4 and 8 color 1's; 5 is both
 * king sides, 10 both queen sides, 15 all.
 */
public final class BitMask {

    private BitMask() {
    }

    /** The rights of color among rights. */
    public static int forSide(int color, int rights) {
        return (color == 0 ? 3 : 12) & rights;
    }

    public static int forColor(int color, int rights) {
        return forSide(color, rights);
    }
}
