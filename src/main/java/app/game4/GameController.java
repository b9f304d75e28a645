package app.game4;

import javax.inject.Provider;

import app.factory.ViewRunnable;

import com.google.common.base.Objects;

import app.game3.ActiveGame;
import app.game3.EndGameHandler;
import app.game3.GameFlow;
import app.game3.GameSession;
import app.game3.MoveRecorder;
import app.game3.TurnAdvancer;

import app.json.JsonCodec;

import result.ServiceConfig;


import hints.HintRequester;

import events.EventBus;
import events.TypeCodeEvent;

import game.board.CellFlipper;

import store.StateStore;

import logging.Logger2;
import logging.LoggerFactory;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.sittuyin.HintDisplay;
import com.rensalix.sittuyin.PieceView;
import com.rensalix.sittuyin.SittuyinBoardPresenter;
import com.rensalix.sittuyin.SittuyinBoardState;
import com.rensalix.sittuyin.StateHolder;

import boardgame.BoardGame;

import java.util.Iterator;

/** A controller for the Sittuyin chess board UI. */
public final class GameController extends refresh.GameRefresher {

  public final GameSession restrictions;
  public final SittuyinBoardPresenter dispatcher;
  public final PieceView boardView;
  public final EventBus eventBus;
  public final GameFlow session;

  public final TurnAdvancer stateManager;

  public final Logger2 logger;

  /** Provider of the hint requester. */
  public final Provider hintProvider;

  public final HintDisplay timer;

  public final StateHolder rules;

  public final CellFlipper coordinateMapper;

  public GameController(
      LoggerFactory loggerFactory,
      GameSession restrictions,
      SittuyinBoardPresenter dispatcher,
      PieceView boardView,
      EventBus eventBus,
      CellFlipper coordinateMapper,
      GameFlow session,
      HintDisplay timer,
      Provider hintProvider,
      StateHolder rules,
      TurnAdvancer stateManager) {
    // As a GameRefresher, the turn news of the game on screen refreshes it (ViewRunnable 21).
    super(new refresh.GameRefresher.Session(session.gameHolder::get));
    this.restrictions = restrictions;
    this.dispatcher = dispatcher;
    this.boardView = boardView;
    this.eventBus = eventBus;
    this.coordinateMapper = coordinateMapper;
    this.session = session;
    this.logger = loggerFactory.getLogger(GameController.class);
    this.timer = timer;
    this.hintProvider = hintProvider;
    this.rules = rules;
    this.stateManager = stateManager;
  }

  /**
   * Handles the game end, or autosaves (for non-network games) and advances the turn. While the
   * game is running, hints are requested for the only selectable cell, if there is exactly one.
   */
  public void refresh() {
    TurnAdvancer turnAdvancer = stateManager;
    ActiveGame activeGame = turnAdvancer.gameProvider.get();
    // Event 22 is dispatched before the game-over check, so it fires on every refresh.
    turnAdvancer.eventBus.dispatch(new TypeCodeEvent(22));
    EndGameHandler endGameHandler = turnAdvancer.endGameHandler;
    if (endGameHandler.isGameOver()) {
      endGameHandler.handleGameOver();
    } else {
      // Network games and games with autosave turned off skip the save, but the turn still
      // advances.
      if (activeGame.settings.getType() != GameSettingsType.NETWORK
          && !activeGame.autosaveDisabled) {
        MoveRecorder moveRecorder = turnAdvancer.moveRecorder;
        TwoPlayerBoardGameState state = moveRecorder.stateSupplier.get();
        StateStore store = moveRecorder.store;
        // An encode or storage failure is only logged, so a broken save never blocks advanceTurn.
        try {
          // Each refresh overwrites the single "autosave" entry with the latest state.
          store.storage.put("autosave", ((JsonCodec) store.codec).encode(state));
        } catch (RuntimeException e) {
          Object[] args = {e};
          store.logger.log("Error when storing object: %s", args);
        }
      }
      turnAdvancer.advanceTurn();
    }

    // The hint scan runs even after game-over handling, gated only on the session still running.
    if (session.isRunning()) {
      BoardGame board = (BoardGame) rules.state;

      // A second selectable cell cancels the hint.
      Iterator<Cell> iterator = SittuyinBoardState.BOARD_DIMENSION.iterator();
      Cell hintOrigin = null;
      Cell candidate = null;
      // hintOrigin is set only when the scan ends after at most one available cell. With available
      // cells A and C, the loop stops at C with hintOrigin null and no hint is requested. With
      // only A, the hint is for A. With none, no hint is requested.
      while (true) {
        if (!iterator.hasNext()) {
          hintOrigin = candidate;
          break;
        }
        Cell cell = iterator.next();
        if (!board.isSelectable(cell)) {
          continue;
        }
        if (candidate != null) {
          break;
        }
        candidate = cell;
      }

      if (hintOrigin != null) {
        HintRequester requester = (HintRequester) hintProvider.get();
        requester.requestHints(coordinateMapper.toDisplayCell(hintOrigin));
      }
    }
  }

  /**
   * Attempts to play the move. Returns false if the turn id or game id does not match, or if the
   * move cannot be played.
   */
  public boolean submitMove(String currentPlayerName, String gameId, PieceMove move) {

    boolean canExecuteMove = true;
    // The player name is checked first, so when both values differ only the turn mismatch is
    // logged.
    if (!Objects.equal(currentPlayerName, session.gameHolder.get().currentPlayerName)) {
      logger.log("Ignore move with mismatch turn id");
      canExecuteMove = false;
    } else if (!Objects.equal(gameId, session.gameHolder.get().gameId)) {
      logger.log("Ignore move with mismatch game id");
      canExecuteMove = false;
    }

    if (!canExecuteMove) {
      return false;
    }

    return performMove(currentPlayerName, move);
  }

  /**
   * Plays the move unless the board is locked, the move is null or it cannot be encoded. Returns
   * whether the move was played.
   */
  private boolean performMove(String moverId, PieceMove move) {

    // A locked board refuses the move before the move itself is looked at.
    if (restrictions.controller.isLocked()) {
      return false;
    }

    if (move == null) {
      return false;
    }

    // A null encoding means the move cannot be played, and no view state is touched.
    ServiceConfig nextMove = stateManager.boardRules.makeMove(move);
    if (nextMove != null) {
      // The selection and hints are cleared before the animation starts, and the runner receives
      // this controller and the mover id.
      boardView.pieceImage.setVisible(false);
      boardView.selectedCell = null;
      timer.clearHints();
      ViewRunnable runner = new ViewRunnable(21, this, moverId);
      dispatcher.animate(nextMove, runner);
      return true;
    }

    return false;
  }

  /** A player's move for its turn: the same as submitMove (turn id, game id, move). */
  public boolean tryMove(String turnId, String gameId, PieceMove move) {
    return submitMove(turnId, gameId, move);
  }
}
