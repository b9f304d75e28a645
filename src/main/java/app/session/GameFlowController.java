package app.session;

import com.rensalix.sittuyin.GameController;

import app.game3.GameFlow;
import app.game3.GameStateHolder;
import app.holder.Holder;
import boardgame.BoardGame;

/**
 * The parts an undo works with: the active game, the lock that keeps a game from being rolled
 * back (lockHolder holds an app.lock.GameLock), the turn order, the recorder of the result, the
 * game controller, and the reset when the history runs out.
 */
public final class GameFlowController {
    public final GameStateHolder activeGame;
    public final Holder lockHolder;
    public final GameFlow flow;
    public final UndoRecorder undoRecorder;
    public final GameController gameController;
    public final ResetHandler resetHandler;
    public final Object aiTurn;

    public GameFlowController(GameStateHolder activeGame, Holder lockHolder, GameFlow flow, UndoRecorder undoRecorder,
            GameController gameController, Object aiTurn) {
        this.activeGame = activeGame;
        this.lockHolder = lockHolder;
        this.flow = flow;
        this.undoRecorder = undoRecorder;
        this.gameController = gameController;
        this.resetHandler = new ResetHandler((BoardGame) gameController.model);
        this.aiTurn = aiTurn;
    }

    /**
     * Puts the board back to the start position.
     */
    public static final class ResetHandler {
        public final BoardGame game;

        public ResetHandler(BoardGame game) {
            this.game = game;
        }

        public void reset() {
            game.reset();
        }
    }
}
