package app.game3;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.sittuyin.SittuyinBoardState;
import com.rensalix.sittuyin.SittuyinGame;

import app.player.LocalPlayer;
import app.player.Player;
import boardgame.BoardGame;

/**
 * The order of turns of the current game: the side to move comes from the board, the players
 * from the active game. turns counts the turns handed out since the game started.
 */
public final class GameFlow {
    public final GameStateHolder gameHolder;
    public final SittuyinGame model;
    public int turns;
    /** The active game. */
    public final com.google.common.base.Supplier<ActiveGame> settings;

    public GameFlow(GameStateHolder gameHolder, SittuyinGame model) {
        this.gameHolder = gameHolder;
        this.model = model;
        this.settings = gameHolder::getGame;
    }

    /** As the object graph builds it (PairFactory kind 14): the model is the controller's game. */
    public GameFlow(GameStateHolder gameHolder, com.rensalix.sittuyin.GameController controller) {
        this(gameHolder, controller.model);
    }

    public GameSide currentSide() {
        return ((SittuyinBoardState) model).currentSide();
    }

    public GameSide getCurrentSide() {
        return currentSide();
    }

    /**
     * A turn was handed to the player whose side currentSide gives.
     */
    public void advance() {
        turns++;
    }

    public Player currentPlayer() {
        ActiveGame game = gameHolder.getGame();
        return currentSide() == GameSide.FIRST ? game.firstSidePlayer : game.secondSidePlayer;
    }

    /**
     * Whether the game waits for a move of a player on this device.
     */
    public boolean hasPendingMove() {
        return gameHolder.game != null && currentPlayer() instanceof LocalPlayer;
    }

    /**
     * Whether a game is set and not over.
     */
    public boolean inProgress() {
        return gameHolder.game != null && !((BoardGame) model).status().isOver();
    }

    /**
     * Whether the game, not over, waits for a move of a player on this device: only then do
     * touches make moves, the hints show and the side to move may resign.
     */
    public boolean isRunning() {
        return inProgress() && currentPlayer() instanceof LocalPlayer;
    }

    public boolean isActive() {
        return isRunning();
    }

    /**
     * The side the clock runs for: the side to move while a game runs, else null.
     */
    public GameSide next() {
        return inProgress() ? currentSide() : null;
    }
}
