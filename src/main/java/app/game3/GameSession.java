package app.game3;

import boardgame.BoardGame;
import app.clock.ClockSyncer;
import app.clock.TimeController;
import app.factory.CallbackHub;
import app.loader.LoaderB;
import app.timer.TickScheduler;
import logging.LoggerFactory;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerTimeProfile;

import java.util.Objects;

public final class GameSession {
    public final TimeController controller;
    public final ClockSyncer clockSyncer;
    public final ClockUpdater moveRecorder;
    public final EndGameHandler endGameHandler;
    public final GameFlow timeSource;
    /** The scheduler the clock tick runs on (the clock syncer). */
    public final TickScheduler scheduler;
    /** What the clock tick stops when a side runs out of time: the game ends on time. */
    public final EndGameHandler clock;
    /** What the clock tick refreshes every second: the clocks in the view. */
    public final ClockUpdater view;

    public GameSession(LoggerFactory loggerFactory, ClockSyncer clockSyncer, ClockUpdater clockUpdater, EndGameHandler endGameHandler, GameFlow gameFlow, LoaderB loaderB, BoardGame boardGame) {
        Objects.requireNonNull(gameFlow);
        CallbackHub callbackHub = new CallbackHub(gameFlow, 25);
        this.controller = new TimeController(loggerFactory, this, this, callbackHub, boardGame);
        loaderB.register(this.controller);
        this.clockSyncer = clockSyncer;
        this.moveRecorder = clockUpdater;
        this.endGameHandler = endGameHandler;
        this.timeSource = gameFlow;
        this.scheduler = clockSyncer;
        this.clock = endGameHandler;
        this.view = clockUpdater;
    }

    public final void loadTimeProfile(TwoPlayerTimeProfile twoPlayerTimeProfile) {
        this.controller.timeState.loadState(twoPlayerTimeProfile);
        // Clocks are redrawn before the timeout check, so the view shows the loaded times even if
        // the game ends at once.
        this.moveRecorder.updateClocks();
        // A loaded profile can already be out of time for either side, which ends the game
        // straight after loading.
        if (this.controller.isSideTimedOut(GameSide.FIRST) || this.controller.isSideTimedOut(GameSide.SECOND)) {
            this.endGameHandler.onTimeout();
        }
    }
}
