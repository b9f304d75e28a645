/*
 * Pushes clock and turn state from the game into the GameView. updateClocks reads each side's
 * seconds left from the TimeController and the game's no-time-limit flag. updateSideTime reads the
 * current side from GameFlow, advances the flow, and shows the side it read. Both need a game in
 * GameStateHolder, because getGame rejects null.
 */
package app.game3;

import app.clock.TimeController;
import app.init.InitializationListener;
import app.loader.LoaderB;
import app.ui2.GameView;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

public final class ClockUpdater {
    public final PlayerProvider playerFactory;
    public final GameStateHolder stateHolder;
    public final GameFlow timeSource;
    public final LoaderB clockSource;
    public final LoaderB clockView;
    public final AIDifficultyRenderingConfigurator difficultyRenderer;

    public ClockUpdater(PlayerProvider playerProvider, GameStateHolder gameStateHolder, GameFlow gameFlow, LoaderB loaderB, LoaderB loaderB2, AIDifficultyRenderingConfigurator aIDifficultyRenderingConfigurator, LoaderB loaderB3) {
        this.playerFactory = playerProvider;
        this.stateHolder = gameStateHolder;
        this.timeSource = gameFlow;
        this.clockSource = loaderB;
        this.clockView = loaderB2;
        this.difficultyRenderer = aIDifficultyRenderingConfigurator;
        // The seventh loader is used only here, to register an InitializationListener; it is not
        // kept in a field.
        loaderB3.register(new InitializationListener());
    }

    public final void updateClocks() {
        ActiveGame game = this.stateHolder.getGame();
        GameView gameView = (GameView) this.clockView.get();
        TwoPlayerBoardGameSettings twoPlayerBoardGameSettings = game.settings;
        boolean noTimeLimit = twoPlayerBoardGameSettings.isNoTimeLimit();
        // Both readings come from the same TimeController. With noTimeLimit set, the view gets the
        // same numbers plus the flag.
        gameView.showMove(((TimeController) this.clockSource.get()).timeState.getTimeLeftForSideSec(GameSide.FIRST), ((TimeController) this.clockSource.get()).timeState.getTimeLeftForSideSec(GameSide.SECOND), noTimeLimit);
    }

    public final void updateSideTime() {
        ActiveGame game = this.stateHolder.getGame();
        GameView gameView = (GameView) this.clockView.get();
        GameFlow gameFlow = this.timeSource;
        // The side is read before advance() is called, so the view is given the side that was
        // current before the advance.
        GameSide sideStatic = gameFlow.currentSide();
        gameFlow.advance();
        gameView.setPlayerSide(sideStatic, game.settings.isNoTimeLimit());
    }

    /** The once-a-second refresh of the clocks in the view. */
    public final void refresh() {
        updateClocks();
    }
}
