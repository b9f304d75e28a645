/*
 * Groups four collaborators for the game screen: the state holder, the board game, the player mode
 * and the AI difficulty renderer. It has no behaviour and sets each reference once in the
 * constructor.
 */
package app.game3;

import boardgame.BoardGame;
import app.launcher.PlayerMode;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;

public final class GameContext {
    public final AIDifficultyRenderingConfigurator difficultyConfigurator;
    public final PlayerMode boardProvider;
    public final BoardGame timeProfiles;
    public final GameStateHolder stateHolder;

    public GameContext(GameStateHolder gameStateHolder, BoardGame boardGame, PlayerMode playerMode, AIDifficultyRenderingConfigurator aIDifficultyRenderingConfigurator) {
        this.stateHolder = gameStateHolder;
        this.timeProfiles = boardGame;
        this.boardProvider = playerMode;
        this.difficultyConfigurator = aIDifficultyRenderingConfigurator;
    }
}
