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
}
