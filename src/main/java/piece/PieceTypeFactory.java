package piece;

/**
 * Turns a piece id stored on a board back into its piece.
 */
public interface PieceTypeFactory {

    Piece create(int id);
}
