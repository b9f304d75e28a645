package piece;

import com.rensalix.serializable.tile.Coordinate;

/**
 * One piece standing on the board: where it stands, what it is, and its instance id, which stays
 * with the piece while it moves.
 */
public final class PieceEntry {
    public final Coordinate position;
    public final Piece piece;
    public final int id;

    public PieceEntry(Coordinate position, Piece piece, int id) {
        this.position = position;
        this.piece = piece;
        this.id = id;
    }

    @Override
    public String toString() {
        return "PieceEntry{" + position + ", " + piece + ", id=" + id + '}';
    }
}
