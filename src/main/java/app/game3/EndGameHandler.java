package app.game3;

import com.rensalix.serializable.side.GameSide;

import app.clock.TimeController;
import app.loader.LoaderB;
import app.play.GameService;
import app.player.Player;
import app.ui2.GameView;
import boardgame.BoardGame;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import events.ConditionalListener;
import events.EventBus;
import events.EventType;
import events.TwoPlayerGameEndedEvent;
import events.TypedEvent;
import leaderboard.LeaderboardCategory;
import outcome.GameResult;
import predicates.EventFilter;

/**
 * Ends the current game: by the board's result (mate, draw, the counting rule) or on time, where
 * the side with no time left loses. The clock stops, both players are told, the view shows the
 * result and a TwoPlayerGameEndedEvent goes out on the bus. A game won against the computer
 * raises the player's rating (the score the games service keeps) by the level beaten.
 */
public class EndGameHandler implements GameTimer, flow.GameStartup {
    public final GameStateHolder stateHolder;
    public final LoaderB clockSource;
    public final LoaderB clockView;
    public final BoardGame board;
    public final EventBus eventBus;
    /** The games service the rating is submitted to; none when null. */
    public GameService gameService;
    /** The last game ended: a loaded game out of time is told twice and ends once. */
    public ActiveGame endedGame;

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
        this.gameService = clockUpdater.playerFactory.nameProvider;
        // A side that resigns gives up its time (SURRENDER_SUCCEEDED follows): the game ends on
        // time at once, as a flag fall ends it, and the clocks show the time given up.
        eventBus.addListener(new ConditionalListener(0,
                (EventFilter) event -> ((TypedEvent) event).getType() == EventType.SURRENDER_SUCCEEDED,
                (Runnable) () -> {
                    stop();
                    clockUpdater.refresh();
                }));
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
        if (stateHolder.getGame() == endedGame) {
            return;
        }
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
        endedGame = game;
        for (Player player : new Player[] {game.firstSidePlayer, game.secondSidePlayer}) {
            player.onGameFinished();
        }
        GameView view = (GameView) clockView.get();
        if (view != null) {
            view.setControlsEnabled(false, false);
            view.showResult(result, null);
        }
        TwoPlayerBoardGameSettings settings = game.settings;
        if (gameService != null && settings.getType() == GameSettingsType.ONE_PLAYER && result.winner != null
                && settings.isHuman(result.winner)) {
            gameService.submitScore(LeaderboardCategory.RATING, gameService.getHighScore(LeaderboardCategory.RATING)
                    + settings.getDifficulty().getDifficultyLevel());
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
