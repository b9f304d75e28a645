package board;

/** Squares 0..119 of the 12 x 10 board. */
public final class BoardBounds {

    private BoardBounds() {
    }

    public static boolean isOnBoard(int square) {
        return square >= 0 && square < 120;
    }
}
