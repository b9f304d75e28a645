package piece;

/**
 * A kind of piece on a PieceBoard. The id is what the board's piece grid stores.
 */
public interface Piece {

    int getId();
}
