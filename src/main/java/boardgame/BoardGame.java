package boardgame;

import app.analytics.bridge.AnalyticsBridge;

import board.PieceBoard;

import com.google.common.base.Supplier;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.sittuyin.UnusedMarker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import logging.LoggerFactory;
import outcome.GameResult;
import search.Position;
import grid.CellIndexer;

/**
 * The board-game model: the piece board, the list of moves played, a board snapshot per entry
 * (history), and the rules engine (rules, an AnalyticsBridge of kind 4) kept in step with them.
 */
public abstract class BoardGame implements Game, gamecore.Game {
    public final UnusedMarker marker;
    public final PieceBoard board;
    public final List<PieceMove> moves;
    /** One board snapshot after reset and one after each entry of moves. */
    public final ArrayList<MoveRecord> history = new ArrayList<>();
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public AnalyticsBridge rules;

    protected BoardGame(LoggerFactory loggerFactory, UnusedMarker marker, PieceBoard board, List<PieceMove> moves) {
        this.marker = marker;
        this.board = board;
        this.moves = moves;
    }

    public abstract boolean isValidMove(PieceMove move);

    public abstract boolean isSelectable(Cell cell);

    /** The position in the engine's notation. */
    public abstract String toFen();

    /** Puts the default army layout on the board, before the arrangement phase. */
    protected abstract void setupStartPosition();

    /**
     * Starts a new game: the start layout, no moves, and the engine set to that position.
     */
    public void reset() {
        setupStartPosition();
        moves.clear();
        history.clear();
        if (rules == null) {
            rules = AnalyticsBridge.forSittuyin();
        }
        rules.parseInput(toFen());
        notifyChanged();
    }

    /**
     * Records the board after a change to the move list and tells the listeners.
     */
    public void notifyChanged() {
        history.add(new MoveRecord(board.copy()));
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /** The engine's legal moves, encoded as from * 128 + to plus flag bits. */
    @SuppressWarnings("unchecked")
    public final List<Integer> engineMoves() {
        return ((Supplier<List<Integer>>) rules.extra).get();
    }

    /**
     * The legal moves of the side to move as cell-to-cell moves, one per pair of cells (a
     * promotion is played as the move to its cell).
     */
    public ArrayList legalMoves() {
        HashSet<Integer> fromTo = new HashSet<>();
        for (int move : engineMoves()) {
            fromTo.add(move & 0x3fff);
        }
        ArrayList<PieceMove> result = new ArrayList<>();
        for (Cell from : board.pieces.dimension) {
            int fromSquare = CellIndexer.squareOf(from.getColumn(), from.getRow());
            for (Cell to : board.pieces.dimension) {
                if (fromTo.contains((fromSquare << 7) + CellIndexer.squareOf(to.getColumn(), to.getRow()))) {
                    result.add(SittuyinPieceMove.of(from, to));
                }
            }
        }
        return result;
    }

    /**
     * Where the game stands. With no legal move, a side in check is mated and otherwise the
     * engine's stalemate value decides; the engine's draw rules (counting rule, move limit,
     * repetition) end it in a draw.
     */
    public GameResult status() {
        if (rules == null) {
            return new GameResult(GameResult.ONGOING, null);
        }
        Position position = (Position) rules.secondary;
        GameSide toMove = position.sideToMove == 0 ? GameSide.FIRST : GameSide.SECOND;
        if (engineMoves().isEmpty()) {
            int value = position.isInCheck() ? -1 : position.getStalemateScore(0);
            if (value == 0) {
                return new GameResult(GameResult.DRAW, null);
            }
            return new GameResult(GameResult.WIN, value < 0 ? toMove.opponent() : toMove);
        }
        if (position.isGameDrawn()) {
            return new GameResult(GameResult.DRAW, null);
        }
        return new GameResult(GameResult.ONGOING, null);
    }
}
