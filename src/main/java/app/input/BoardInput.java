package app.input;

import app.game4.GameController;
import app.game4.MoveHandler;
import boardgame.BoardGame;
import events.TypeCodeEvent;
import hints.HintRequester;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.sittuyin.PieceView;
import com.rensalix.sittuyin.SelectionOverlay;

/**
 * Turns touches and key presses on the board's cells into moves: the first cell chosen is the
 * piece to move, the next one where it goes. Dragging shows the marker over the cell under the
 * finger.
 */
public final class BoardInput implements HintRequester {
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
     * A refused target that holds another piece of the side to move chooses that piece instead;
     * the chosen cell again is a move in place (a promotion), or else drops the choice.
     */
    public void select(Coordinate cell) {
        if (source == null) {
            choose(cell);
            return;
        }
        // A played move drops the choice before the reply's refresh may choose the next piece.
        Coordinate from = source;
        source = null;
        if (moveHandler.handleMove(from, cell)) {
            return;
        }
        source = from;
        if (from.equals(cell) || movable(cell)) {
            choose(from.equals(cell) ? null : cell);
        }
    }

    /** The only piece the side to move can move is chosen for it, with its hints. */
    @Override
    public void requestHints(Coordinate cell) {
        choose(cell);
    }

    /** Whether the side to move may move the piece on this cell (any piece while arranging). */
    boolean movable(Coordinate cell) {
        GameController game = moveHandler.game;
        return cell != null && ((BoardGame) game.rules.state).isSelectable(game.coordinateMapper.toDisplayCell((Cell) cell));
    }

    /**
     * Chooses the piece on the cell, if the side to move may move it: the selection image shows
     * on it and the hints on its targets (CELL_SELECTED); else nothing is chosen (a cell that
     * can't be chosen: INVALID_CELL_SELECTED). Null drops the choice.
     */
    void choose(Coordinate cell) {
        GameController game = moveHandler.game;
        boolean movable = movable(cell);
        game.timer.clearHints();
        source = movable ? cell : null;
        pieceView.selectedCell = (Cell) source;
        pieceView.pieceImage.setVisible(movable);
        if (movable) {
            pieceView.updatePosition();
            game.timer.showHints((Cell) cell);
        }
        if (cell != null) {
            game.eventBus.dispatch(new TypeCodeEvent(movable ? 3 : 17));
        }
    }

    /** A drag over the board: the cell under the finger, or null off the cells. */
    public void onDrag(Object cell, Object position) {
        hoverCoordinate = (Coordinate) cell;
        overlay.target = hoverCoordinate;
        overlay.marker.setVisible(cell != null);
    }
}
