package app.game3;

import app.board.BoardGame;
import app.clock.ClockSyncer;
import app.clock.TimeController;
import app.factory.CallbackHub;
import app.loader.LoaderB;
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

    public GameSession(LoggerFactory loggerFactory, ClockSyncer clockSyncer, ClockUpdater clockUpdater, EndGameHandler endGameHandler, GameFlow gameFlow, LoaderB loaderB, BoardGame boardGame) {
        Objects.requireNonNull(gameFlow);
        CallbackHub callbackHub = new CallbackHub(gameFlow, 25);
        this.controller = new TimeController(loggerFactory, this, this, callbackHub, boardGame);
        loaderB.register(this.controller);
        this.clockSyncer = clockSyncer;
        this.moveRecorder = clockUpdater;
        this.endGameHandler = endGameHandler;
        this.timeSource = gameFlow;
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
