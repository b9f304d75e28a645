package board;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import grid.IntGrid;
import piece.Piece;
import piece.PieceTypeFactory;

/**
 * The pieces on a board. pieces holds each cell's piece id, flags the instance id of the piece
 * standing there, which follows the piece as it moves; count is the next instance id to give.
 */
public final class PieceBoard {
    public final PieceTypeFactory factory;
    public final IntGrid pieces;
    public final IntGrid flags;
    public int count;

    public PieceBoard(PieceTypeFactory factory, Dimension dimension) {
        this.factory = factory;
        this.pieces = new IntGrid(dimension);
        this.flags = new IntGrid(dimension);
    }

    /**
     * The piece on the cell, or null when it is empty.
     */
    public Piece get(Cell cell) {
        int id = pieces.valueAt(cell);
        return id == IntGrid.EMPTY ? null : factory.create(id);
    }

    public boolean isEmpty(Cell cell) {
        return pieces.valueAt(cell) == IntGrid.EMPTY;
    }

    /**
     * Places a new piece with the next instance id, replacing what stood there.
     */
    public void put(Cell cell, Piece piece) {
        pieces.set(cell, piece.getId());
        flags.set(cell, count++);
    }

    /**
     * Moves the piece and its instance id; a piece standing on the target is taken off.
     */
    public void move(Cell from, Cell to) {
        pieces.set(to, pieces.valueAt(from));
        flags.set(to, flags.valueAt(from));
        pieces.set(from, IntGrid.EMPTY);
        flags.set(from, IntGrid.EMPTY);
    }

    public PieceBoard copy() {
        PieceBoard copy = new PieceBoard(factory, pieces.dimension);
        copy.restore(this);
        return copy;
    }

    /**
     * Makes this board equal to the snapshot, which must have the same dimension.
     */
    public void restore(PieceBoard snapshot) {
        System.arraycopy(snapshot.pieces.values, 0, pieces.values, 0, pieces.values.length);
        System.arraycopy(snapshot.flags.values, 0, flags.values, 0, flags.values.length);
        count = snapshot.count;
    }
}
