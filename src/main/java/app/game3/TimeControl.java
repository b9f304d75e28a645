package app.game3;

import app.loader.LoaderB;
import boardgame.BoardGame;
import events.EventBus;

/**
 * The end-of-game handling as the coordinator's factory provides it.
 */
public class TimeControl extends EndGameHandler {
    public TimeControl(GameStateHolder stateHolder, LoaderB clockSource, LoaderB clockView, BoardGame board,
            EventBus eventBus) {
        super(stateHolder, clockSource, clockView, board, eventBus);
    }

    /** As the object graph builds it (SextetFactory kind 3). */
    public TimeControl(com.rensalix.sittuyin.GameController controller, ClockUpdater clockUpdater,
            TimeSource timeSource, LoaderB clockSource, EventBus eventBus, GameStateHolder stateHolder) {
        super(controller, clockUpdater, timeSource, clockSource, eventBus, stateHolder);
    }
}
