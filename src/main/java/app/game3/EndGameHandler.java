package app.game3;

import com.rensalix.serializable.side.GameSide;

import app.clock.TimeController;
import app.loader.LoaderB;
import app.player.Player;
import app.ui2.GameView;
import boardgame.BoardGame;
import events.EventBus;
import events.TwoPlayerGameEndedEvent;
import outcome.GameResult;

/**
 * Ends the current game: by the board's result (mate, draw, the counting rule) or on time, where
 * the side with no time left loses. The clock stops, both players are told, the view shows the
 * result and a TwoPlayerGameEndedEvent goes out on the bus.
 */
public class EndGameHandler implements GameTimer, flow.GameStartup {
    public final GameStateHolder stateHolder;
    public final LoaderB clockSource;
    public final LoaderB clockView;
    public final BoardGame board;
    public final EventBus eventBus;

    public EndGameHandler(GameStateHolder stateHolder, LoaderB clockSource, LoaderB clockView, BoardGame board,
            EventBus eventBus) {
        this.stateHolder = stateHolder;
        this.clockSource = clockSource;
        this.clockView = clockView;
        this.board = board;
        this.eventBus = eventBus;
    }

    /**
     * As the object graph builds it (SextetFactory kind 3): the board is the controller's game
     * model and the clock view is the clock updater's.
     */
    public EndGameHandler(com.rensalix.sittuyin.GameController controller, ClockUpdater clockUpdater,
            TimeSource timeSource, LoaderB clockSource, EventBus eventBus, GameStateHolder stateHolder) {
        this(stateHolder, clockSource, clockUpdater.clockView, (BoardGame) controller.model, eventBus);
    }

    public boolean hasTimeout() {
        TimeController clock = (TimeController) clockSource.get();
        return clock != null && clock.isTimeExpired();
    }

    public boolean isGameOver() {
        return hasTimeout() || board.status().isOver();
    }

    /**
     * The side whose time ran out loses.
     */
    public void onTimeout() {
        TimeController clock = (TimeController) clockSource.get();
        GameSide loser = clock.isSideTimedOut(GameSide.FIRST) ? GameSide.FIRST : GameSide.SECOND;
        finish(new GameResult(GameResult.WIN, loser.opponent()));
    }

    /**
     * The clock stopped because a side ran out of time.
     */
    public void stop() {
        onTimeout();
    }

    public void handleGameOver() {
        if (hasTimeout()) {
            onTimeout();
        } else {
            finish(board.status());
        }
    }

    public void finish(GameResult result) {
        TimeController clock = (TimeController) clockSource.get();
        if (clock != null) {
            clock.clockRunning = false;
        }
        ActiveGame game = stateHolder.getGame();
        for (Player player : new Player[] {game.firstSidePlayer, game.secondSidePlayer}) {
            player.onGameFinished();
        }
        GameView view = (GameView) clockView.get();
        if (view != null) {
            view.setControlsEnabled(false, false);
            view.showResult(result, null);
        }
        eventBus.dispatch(new TwoPlayerGameEndedEvent(game.settings, result));
    }

    /**
     * The result as it stands: a loss on time for the side whose time ran out, otherwise the
     * board's status.
     */
    public GameResult current() {
        if (hasTimeout()) {
            TimeController clock = (TimeController) clockSource.get();
            GameSide loser = clock.isSideTimedOut(GameSide.FIRST) ? GameSide.FIRST : GameSide.SECOND;
            return new GameResult(GameResult.WIN, loser.opponent());
        }
        return board.status();
    }

    /** The same as isGameOver. */
    public boolean isOver() {
        return isGameOver();
    }
}
