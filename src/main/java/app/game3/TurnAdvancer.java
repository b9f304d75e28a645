/*
 * Starts each turn. advanceTurn picks the player for the current side and snapshots both side
 * timers. It adds the increment to the mover's clock and draws a new turn token. It sets the
 * view's controls and runs the clock unless the mover is a network player, then notifies the
 * player. Last, it advances the game flow through ClockUpdater.updateSideTime. Every step reads
 * the active game from GameStateHolder, so a game must already be stored.
 */
package app.game3;

import javax.inject.Provider;

import app.clock.TimeController;
import java.util.UUID;
import app.loader.LoaderB;
import app.player.Player;
import app.player.LocalPlayer;
import app.player.NetworkPlayer;
import app.ui2.GameView;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.GameController;
import events.EventBus;

public final class TurnAdvancer {
    public final GameController boardRules;
    public final PlayerProvider playerFactory;
    public final LoaderB clockSource;
    public final ClockUpdater clockUpdater;
    public final GameStateHolder stateHolder;
    public final TurnTimer moveRecorder;
    public final EndGameHandler endGameHandler;
    public final GameFlow timeSource;
    public final Region boardView;
    public final EventBus taskRunner;
    /** The same holder and bus under the names the game controller reads. */
    public final GameStateHolder gameProvider;
    public final EventBus eventBus;

    public TurnAdvancer(GameController controller, PlayerProvider playerFactory, LoaderB clockSource, ClockUpdater clockUpdater, GameStateHolder stateHolder, TurnTimer moveRecorder, EndGameHandler endGameHandler, GameFlow gameFlow, Region region, Provider provider, EventBus taskRunner) {
        this.boardRules = controller;
        this.playerFactory = playerFactory;
        this.clockSource = clockSource;
        this.clockUpdater = clockUpdater;
        this.stateHolder = stateHolder;
        this.moveRecorder = moveRecorder;
        this.endGameHandler = endGameHandler;
        this.timeSource = gameFlow;
        this.boardView = region;
        this.taskRunner = taskRunner;
        this.gameProvider = stateHolder;
        this.eventBus = taskRunner;
    }

    /**
     * GameManager.startGame calls this for the first turn, after the clock is set running.
     */
    public final void advanceTurn() {
        Player firstSidePlayer;
        final ActiveGame game = this.stateHolder.getGame();
        PlayerProvider playerProvider = this.playerFactory;
        ActiveGame game2 = playerProvider.stateHolder.getGame();
        // The mover is chosen from the side GameFlow reports now, before updateSideTime advances
        // it at the end of this method.
        if (playerProvider.timeSource.currentSide() == GameSide.FIRST) {
            firstSidePlayer = game2.firstSidePlayer;
        } else {
            firstSidePlayer = game2.secondSidePlayer;
        }
        Player player = firstSidePlayer;
        TimeController timeController = (TimeController) this.clockSource.get();
        // Both snapshots are taken before the increment is added, so they hold each side's time
        // without this turn's bonus.
        game.firstTimer.mark(timeController.timeState);
        game.secondTimer.mark(timeController.timeState);
        // The incremental seconds from the time constraints go to the mover's clock at the start
        // of its turn.
        timeController.timeState.incrementTimeForSide((GameSide) player.side, game.settings.getTimeConstraints().getIncrementalSecond());
        if (player instanceof LocalPlayer) {
            this.boardView.getClass();
        }
        // A new random token each turn, passed to the player with the turn start.
        game.currentPlayerName = UUID.randomUUID().toString();
        ClockUpdater clockUpdater = this.clockUpdater;
        PlayerProvider playerProvider2 = clockUpdater.playerFactory;
        ActiveGame game3 = playerProvider2.stateHolder.getGame();
        // This recomputes the same mover through the ClockUpdater's provider, since the side has
        // not been advanced yet.
        Player player2 = playerProvider2.timeSource.currentSide() == GameSide.FIRST ? game3.firstSidePlayer : game3.secondSidePlayer;
        final ActiveGame game4 = clockUpdater.stateHolder.getGame();
        // For a network mover the flags mark which side it holds, such as true, false for the
        // first side; for local and computer movers both flags are false.
        if (player2 instanceof NetworkPlayer) {
            ((GameView) clockUpdater.clockView.get()).setControlsEnabled(player2 == game4.firstSidePlayer, player2 == game4.secondSidePlayer);
        } else {
            ((GameView) clockUpdater.clockView.get()).setControlsEnabled(false, false);
        }
        // The local clock stops during a network player's turn and runs for every other player.
        if (player instanceof NetworkPlayer) {
            ((TimeController) this.clockSource.get()).clockRunning = false;
        } else {
            ((TimeController) this.clockSource.get()).clockRunning = true;
        }
        // The player receives the turn token, the board rules and an immutable snapshot of the
        // time state taken after the increment.
        player.onTurnStarted(game.currentPlayerName, this.boardRules, TwoPlayerImmutableTimeProfile.create(((TimeController) this.clockSource.get()).timeState));
        // The game flow advances only after the player has been notified, so the current side
        // moves on once per turn.
        clockUpdater.updateSideTime();
        ((GameView) clockUpdater.clockView.get()).refresh();
    }
}
