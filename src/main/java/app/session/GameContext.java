package app.session;

import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;

import app.game3.GameStateHolder;
import app.launcher.PlayerMode;
import boardgame.BoardGame;

/**
 * What a save's description is made of: the active game, the player mode, how a computer level
 * is written, and the game's move history.
 */
public final class GameContext {
    public final GameStateHolder activeGame;
    public final BoardGame history;
    public final PlayerMode mode;
    public final AIDifficultyRenderingConfigurator difficultyRenderer;

    public GameContext(GameStateHolder activeGame, BoardGame history, PlayerMode mode,
            AIDifficultyRenderingConfigurator difficultyRenderer) {
        this.activeGame = activeGame;
        this.history = history;
        this.mode = mode;
        this.difficultyRenderer = difficultyRenderer;
    }
}
