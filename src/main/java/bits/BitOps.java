package bits;

/**
 * setBoard marks the start of a board refill (BoardActor.updatePieces); it keeps no state.
 */
public final class BitOps {
    private BitOps() {
    }

    public static void setBoard() {
    }
}
