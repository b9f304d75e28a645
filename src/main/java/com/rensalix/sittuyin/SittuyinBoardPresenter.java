/*
 * Presents a Sittuyin board by keeping three cell markers (king in check, last-move destination,
 * last-move origin) in line with the game model, and by turning each board update into a chain of
 * completable animation steps. animate refreshes the markers, builds move, dim, remove and appear
 * steps, and dispatches type-code events. It then starts the chain, which ends by running the
 * caller's callback. The board and enabled fields are not assigned by this class's own methods,
 * yet redraw, and so updateMarkers and animate, depend on both.
 */
package com.rensalix.sittuyin;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.move.ChessBasedPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.rensalix.serializable.tile.Cell;

import app.completable.ActorActionCompletable;
import app.completable.CompletableBase;
import app.completable.CompositeCompletable;
import app.completable.SequenceCompletable;
import app.game3.GameFlow;
import app.game3.MarkerColor;
import app.game3.TurnAdvancer;
import app.ui.UiFactory;
import app.ui2.BoardActor;
import app.ui2.CellMoveActionProvider;
import app.ui2.FadeActionProvider;
import app.ui2.TileActorProvider;
import app.wiring.FallbackTask;
import callbacks.Callback;
import search.Position;
import events.EventBus;
import events.TypeCodeEvent;
import game.board.CellFlipper;
import boardgame.BoardGame;
import boardgame.Game;
import piece.PieceEntry;
import piece.Piece;
import listeners.Listener;
import app.loader.LoaderB;
import logging.LoggerFactory;
import result.ServiceConfig;
import tasks.BoardTask;
import ui.board.BoardView;
import ui.marker.CellMarker;
import app.util2.AppUtils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SittuyinBoardPresenter {

    public final LoaderB gameHolder;
    public final EventBus eventSink;
    public final CellFlipper cellMapper;
    public final Game model;
    public final TurnAdvancer moveHistory;
    public final CellMarker checkedPieceMarker;
    public final CellMarker lastMoveMarker;
    public final CellMarker lastMoveFromMarker;

    /**
     * Used by the marker methods; animate reads its view from gameHolder instead.
     */
    public BoardActor board;
    /**
     * Checked through AppUtils.requireState before any marker is drawn.
     */
    public boolean enabled;

    public SittuyinBoardPresenter(
            LoggerFactory loggerFactory,
            LoaderB uiHost,
            LoaderB callbackRegistry,
            EventBus eventSink,
            AssetManager assetManager,
            CellFlipper cellMapper,
            Game game,
            TurnAdvancer moveHistory,
            LoaderB appDispose,
            PieceImageNamer pieceImageNamer,
            MarkerColor markerColor,
            UiFactory uiFactory) {
        loggerFactory.getLogger(SittuyinBoardPresenter.class);
        this.gameHolder = uiHost;
        this.eventSink = eventSink;
        this.cellMapper = cellMapper;
        this.model = game;
        this.moveHistory = moveHistory;
        CellMarker checkedPieceMarker = new CellMarker(loggerFactory, assetManager, "PieceChecked.png");
        this.checkedPieceMarker = checkedPieceMarker;
        // The check and last-move destination markers use scale 0.9, while the origin marker uses
        // 0.4 so it draws smaller.
        checkedPieceMarker.scale = 0.9f;
        CellMarker lastMoveMarker = new CellMarker(loggerFactory, assetManager, "PieceLastMove.png");
        this.lastMoveMarker = lastMoveMarker;
        lastMoveMarker.scale = 0.9f;
        CellMarker lastMoveFromMarker = new CellMarker(loggerFactory, assetManager, "PieceLastMoveFrom.png");
        this.lastMoveFromMarker = lastMoveFromMarker;
        lastMoveFromMarker.scale = 0.4f;

        // Registers this presenter with the event bus and the callback registry.
        eventSink.addListener(new Listener(this, 3));
        callbackRegistry.addCallback(new Callback(this, 17));
    }

    public void animate(ServiceConfig update, Runnable onComplete) {
        // Markers are refreshed from the current model before any step is built.
        updateMarkers();
        BoardView board = (BoardView) this.gameHolder.get();
        ArrayList rawSteps = new ArrayList();
        // Each moved piece becomes one step, and all of them are collected into a single
        // CompositeCompletable.
        Iterator movedPieces = update.movedPieces.iterator();
        while (movedPieces.hasNext()) {
            PieceEntry pieceMove = (PieceEntry) movedPieces.next();
            int pieceCode = pieceMove.id;
            Cell toCell = (Cell) pieceMove.position;
            BoardActor boardView = (BoardActor) board;
            // The destination is flipped through the board's cellFlipper only for an interactive
            // board, while the label keeps the unflipped cell.
            Cell boardToCell = boardView.interactive ? boardView.context.cellFlipper.flip(toCell) : toCell;
            TileActorProvider createTile = new TileActorProvider(boardView, pieceCode, 0);
            CellMoveActionProvider createMove = new CellMoveActionProvider(boardView, createTile, boardToCell);
            String label = "Moving " + pieceCode + " to " + toCell;
            rawSteps.add(new ActorActionCompletable(createTile, createMove, label, false));
        }
        Integer capturedId = update.capturedPieceId;
        // A captured piece is dimmed (provider mode 2, fade 1) in the same group as the moves. Its
        // removal (mode 1, fade 0) is sequenced after the whole group finishes.
        if (capturedId != null) {
            int capturedPieceType = capturedId;
            BoardActor boardView2 = (BoardActor) board;
            TileActorProvider fadeTarget = new TileActorProvider(boardView2, capturedPieceType, 2);
            FadeActionProvider fadeMotion = new FadeActionProvider(boardView2, 1);
            String label = "Dimming " + capturedPieceType;
            rawSteps.add(new ActorActionCompletable(fadeTarget, fadeMotion, label, false));
        }
        CompletableBase flow;
        // With no moves and no capture, a FallbackTask stands in so the chain still has a first
        // step.
        if (rawSteps.isEmpty()) {
            FallbackTask fallback = new FallbackTask(1);
            flow = new CompositeCompletable(fallback);
        } else {
            flow = new CompositeCompletable(rawSteps);
        }
        if (capturedId != null) {
            int capturedPieceType = capturedId;
            BoardActor boardView2 = (BoardActor) board;
            TileActorProvider fadeTarget = new TileActorProvider(boardView2, capturedPieceType, 1);
            FadeActionProvider fadeMotion = new FadeActionProvider(boardView2, 0);
            String label = "Removing " + capturedPieceType;
            ActorActionCompletable removal = new ActorActionCompletable(fadeTarget, fadeMotion, label, true);
            flow = new SequenceCompletable(flow, removal);
        }
        PieceEntry appeared = update.appearedPiece;
        // A newly appeared piece is shown only after the moves and any removal.
        if (appeared != null) {
            BoardActor boardView2 = (BoardActor) board;
            Piece piece = appeared.piece;
            BoardTask target = new BoardTask(boardView2, appeared.id, 3, piece);
            Objects.toString(piece);
            CompositeCompletable piecePack = new CompositeCompletable(target);
            flow = new SequenceCompletable(flow, piecePack);
        }
        EventBus eventSink = this.eventSink;
        // Exactly one of 24 or 21 is dispatched, depending on a capture, plus 27 when a piece
        // appears. All are dispatched before the chain starts.
        if (capturedId != null) {
            eventSink.dispatch(new TypeCodeEvent(24));
        } else {
            eventSink.dispatch(new TypeCodeEvent(21));
        }
        if (appeared != null) {
            eventSink.dispatch(new TypeCodeEvent(27));
        }
        // onComplete runs last, after every animation step, and subscribeActual starts the chain.
        CompositeCompletable finish = new CompositeCompletable(onComplete);
        new SequenceCompletable(flow, finish).subscribeActual();
    }

    public void redraw() {
        AppUtils.requireState(this.enabled);
        this.checkedPieceMarker.draw(this.board);
        this.lastMoveMarker.draw(this.board);
        this.lastMoveFromMarker.draw(this.board);
    }

    public void updateMarkers() {
        BoardGame model = (BoardGame) this.model;
        // Check status comes from the rules' secondary object read as a Position.
        boolean inCheck = ((Position) model.rules.secondary).isInCheck();
        Cell cell = null;
        if (inCheck) {
            // Look for the king of the side returned by the game state.
            GameSide side = ((SittuyinBoardState) model).currentSide();
            // Scans every cell and keeps the first one holding the side's king: FIRST looks for
            // the white king, any other side for the black king. Sides other than FIRST or SECOND
            // never match, leaving cell null.
            for (Cell candidate : SittuyinBoardState.BOARD_DIMENSION) {
                Piece piece = model.board.get(candidate);
                SittuyinPieceType king = side == GameSide.FIRST
                        ? SittuyinPieceType.WHITE_KING
                        : SittuyinPieceType.BLACK_KING;
                if ((side == GameSide.FIRST || side == GameSide.SECOND) && piece == king) {
                    cell = candidate;
                    break;
                }
            }
        }

        BoardActor boardView = this.board;
        CellFlipper cellFlipper = this.cellMapper;
        Cell displayCell = cellFlipper.toDisplayCellOrNull(cell);
        this.checkedPieceMarker.setCell(boardView, displayCell);
        // Event 4 is dispatched only when a checked king was found.
        if (cell != null) {
            eventSink.dispatch(new TypeCodeEvent(4));
        }

        TurnAdvancer moveHistory = this.moveHistory;
        GameFlow gameFlow = moveHistory.timeSource;
        PieceMove move = null;
        // The last move is only marked when the opponent is not a human player.
        if (!gameFlow.settings.get().players.isHuman(gameFlow.getCurrentSide().opponent())) {
            // When the opponent is human, move stays null and both last-move markers receive null
            // cells.
            Iterable moves = moveHistory.boardRules.getMoves();
            Object last = null;
            // A List gives its last element directly, while other iterables are walked to the end;
            // an empty history leaves last as null.
            if (moves instanceof List) {
                List list = (List) moves;
                if (!list.isEmpty()) {
                    last = list.get(list.size() - 1);
                }
            } else {
                for (Object item : moves) {
                    last = item;
                }
            }
            move = (PieceMove) last;
        }
        ChessBasedPieceMove lastMove = (ChessBasedPieceMove) move;
        Cell lastToCell = null;
        Cell lastFromCell = null;
        // Only an on-board move supplies cells; any other move leaves both cells null.
        if (lastMove != null && lastMove.isOnboardMove()) {
            lastToCell = lastMove.getToCell();
            lastFromCell = lastMove.getFromCell();
        }
        this.lastMoveMarker.setCell(this.board, cellFlipper.toDisplayCellOrNull(lastToCell));
        this.lastMoveFromMarker.setCell(this.board, cellFlipper.toDisplayCellOrNull(lastFromCell));
        // Ends with redraw, so this method, and animate through it, need enabled to be true.
        redraw();
    }
}
