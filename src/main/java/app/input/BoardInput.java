package app.input;

import app.game4.MoveHandler;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.sittuyin.PieceView;
import com.rensalix.sittuyin.SelectionOverlay;

/**
 * Turns touches and key presses on the board's cells into moves: the first cell chosen is the
 * piece to move, the next one where it goes. Dragging shows the marker over the cell under the
 * finger.
 */
public final class BoardInput {
    public final Object presenter;
    public final PieceView pieceView;
    public final MoveHandler moveHandler;
    public final Object options;
    public final Object variant;
    public final SelectionOverlay overlay = new SelectionOverlay(new Actor());
    /** The cell the finger is over while dragging; null otherwise. */
    public Coordinate hoverCoordinate;
    /** The cell of the piece chosen to move; null before one is chosen. */
    public Coordinate source;

    public BoardInput(Object presenter, PieceView pieceView, MoveHandler moveHandler, Object options, Object variant) {
        this.presenter = presenter;
        this.pieceView = pieceView;
        this.moveHandler = moveHandler;
        this.options = options;
        this.variant = variant;
    }

    /**
     * Chooses the cell: the piece to move when none is chosen, otherwise the target of the move.
     * Choosing the same cell again drops the choice.
     */
    public void select(Coordinate cell) {
        if (source == null) {
            source = cell;
        } else if (source.equals(cell)) {
            source = null;
        } else {
            Coordinate from = source;
            source = null;
            moveHandler.handleMove(from, cell);
        }
    }

    /** A drag over the board: the cell under the finger, or null off the cells. */
    public void onDrag(Object cell, Object position) {
        hoverCoordinate = (Coordinate) cell;
        overlay.target = hoverCoordinate;
        overlay.marker.setVisible(cell != null);
    }
}
