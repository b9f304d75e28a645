package moves;

/**
 * Move ints: to square in bits 0..6, from square in bits 7..13, move type in bits 14..17
 * (16384 en passant, 32768 castling, 49152 promotion, 65536 drop, 81920 piece promotion, 98304
 * demotion), the promotion or dropped piece type in bits 18..23 and, for a drop, the piece taken
 * from hand in bits 24..29. 0 is no move and 129 the null move.
 */
public final class BitOps {

    private BitOps() {
    }

    public static int encode(int type, int from, int to, int pieceType) {
        return type + (pieceType << 18) + (from << 7) + to;
    }

    public static int fromSquare(int move) {
        return move >> 7 & 0x7f;
    }

    public static int fromPart(int move) {
        return fromSquare(move);
    }

    public static int toSquare(int move) {
        return move & 0x7f;
    }

    /** From and to squares together, the index of the butterfly histories. */
    public static int pieceKey(int move) {
        return move & 0x3fff;
    }

    public static int moveKey(int move) {
        return pieceKey(move);
    }

    /** Neither no move nor the null move. */
    public static boolean isValid(int move) {
        return fromSquare(move) != toSquare(move);
    }

    /** A normal move that leaves the piece where it stands. */
    public static boolean isPass(int move) {
        return move != 0 && (move & 0x3c000) == 0 && fromSquare(move) == toSquare(move);
    }

    /** A piece put in on the from square as the move is made; the engine makes no such moves. */
    public static boolean isGating(int move) {
        return (move & 0x3c000) != 65536 && (move >>> 24) != 0;
    }

    public static int promotionType(int move) {
        return move >> 18 & 0x3f;
    }

    public static int dropType(int move) {
        return move >> 18 & 0x3f;
    }

    /** The piece type a drop takes from hand. */
    public static int pieceOf(int move) {
        return move >> 24 & 0x3f;
    }
}
