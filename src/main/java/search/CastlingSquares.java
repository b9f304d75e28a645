package search;

/** The squares of a castling move: king destination, rook origin and rook destination. */
public final class CastlingSquares {
    public int kingTo;
    public int rookFrom;
    public int rookTo;

    public CastlingSquares(int kingTo) {
        this.kingTo = kingTo;
    }
}
