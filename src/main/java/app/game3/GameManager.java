/*
 * Starts new games and loads saved ones. loadGame rebuilds the move list, which is the saved moves
 * plus any moves packed into a Base64 string. It hands the list to the board rules, then calls
 * startGame with the saved settings, time profile and id. startGame first cancels pending work of
 * the old players. It creates one player per side and stores the new ActiveGame. Then it loads the
 * time profile, refreshes the screen and starts the clock. Finally it either ends the game on time
 * or starts the first turn.
 */
package app.game3;

import app.clock.TimeController;
import java.util.UUID;
import app.loader.LoaderB;
import logging.Logger2;
import logging.LoggerFactory;
import app.match.MatchConfig;
import app.moves.MoveConstants;
import app.player.Player;
import app.report.Reporter;
import com.badlogic.gdx.utils.Base64Coder;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerTimeProfile;
import com.rensalix.sittuyin.DimensionHolder;
import com.rensalix.sittuyin.GameController;
import com.rensalix.sittuyin.SessionHolder;
import events.EventBus;
import events.TypeCodeEvent;

import java.util.ArrayList;
import java.util.List;

public final class GameManager {
    public final Logger2 logger;
    public final GameController boardRules;
    public final Reporter historyCodec;
    public final PlayerProvider playerFactory;
    public final LoaderB clockSource;
    public final PayloadProvider timeSource;
    public final TurnAdvancer turnManager;
    public final GameSession gameSession;
    public final GameStateHolder stateHolder;
    public final EndGameHandler endGameHandler;
    public final GameStarter starter;
    public final SessionHolder boardSetup;
    public final EventBus taskRunner;
    /** The same objects under the names the game screen and its actions read. */
    public final GameController gameController;
    public final PayloadProvider payloadProvider;
    public final Reporter saveStore;

    public GameManager(LoggerFactory loggerFactory, GameController controller, Reporter historyCodec, PlayerProvider playerFactory, LoaderB clockSource, PayloadProvider timeSource, TurnAdvancer turnManager, GameSession gameSession, GameStateHolder stateHolder, EndGameHandler endGameHandler, GameStarter starter, SessionHolder boardSetup, EventBus taskRunner) {
        this.logger = loggerFactory.getLogger(GameManager.class);
        this.boardRules = controller;
        this.historyCodec = historyCodec;
        this.playerFactory = playerFactory;
        this.clockSource = clockSource;
        this.timeSource = timeSource;
        this.turnManager = turnManager;
        this.gameSession = gameSession;
        this.stateHolder = stateHolder;
        this.endGameHandler = endGameHandler;
        this.starter = starter;
        this.boardSetup = boardSetup;
        this.taskRunner = taskRunner;
        this.gameController = controller;
        this.payloadProvider = timeSource;
        this.saveStore = historyCodec;
    }

    /** The same as loadGame. */
    public final boolean load(TwoPlayerBoardGameState state) {
        return loadGame(state);
    }

    /** Restores a saved game (the autosave): the same as loadGame. */
    public final boolean restoreState(TwoPlayerBoardGameState state) {
        return loadGame(state);
    }

    /** The same as startGame. */
    public final void start(TwoPlayerBoardGameSettings settings, TwoPlayerTimeProfile profile, MatchConfig matchConfig,
            String matchId) {
        startGame(settings, profile, matchConfig, matchId);
    }

    /**
     * Returns true only when the board rules accept the moves and the game was started; a rules
     * rejection or any runtime exception gives false.
     */
    public final boolean loadGame(TwoPlayerBoardGameState twoPlayerBoardGameState) {
        try {
            SessionHolder sessionHolder = boardSetup;
            twoPlayerBoardGameState.getDimension();
            DimensionHolder dimensionHolder = sessionHolder.session;
            TwoPlayerBoardGameSettings gameSettings = twoPlayerBoardGameState.getGameSettings();
            DimensionType dimension = twoPlayerBoardGameState.getDimension();
            List moves = twoPlayerBoardGameState.getMoves();
            String extraMovesInfo = twoPlayerBoardGameState.getExtraMovesInfo();
            dimensionHolder.getClass();
            // The saved list is copied, so appending the decoded extra moves leaves the state's
            // own list unchanged.
            ArrayList list = new ArrayList<>(moves);
            if (extraMovesInfo != null && !extraMovesInfo.isEmpty()) {
                try {
                    // Extra moves are Base64 byte pairs: source cell index, then target cell index.
                    byte[] bytes = Base64Coder.decode(extraMovesInfo);
                    // The loop reads bytes two at a time and stops at length - 2, so an odd
                    // trailing byte is ignored and an empty array adds no moves.
                    for (int i = 0; i <= bytes.length - 2; i += 2) {
                        byte fromByte = bytes[i];
                        int cellEncoding = MoveConstants.cellEncoding;
                        // Masking makes the byte unsigned, so indexes run from 0 to 255 instead of
                        // going negative above 127.
                        int from = fromByte & 0xff;
                        Dimension boardDimension = dimensionHolder.dimension;
                        // The row is the index divided by the column count and the column is the
                        // remainder; with 8 columns, index 19 gives row 2, column 3.
                        Cell cell = Cell.of(from / boardDimension.getNumberOfColumns(), from % boardDimension.getNumberOfColumns());
                        int to = bytes[i + 1] & 0xff;
                        list.add(SittuyinPieceMove.of(cell,
                                Cell.of(to / boardDimension.getNumberOfColumns(), to % boardDimension.getNumberOfColumns())));
                    }
                } catch (Exception decodeError) {
                    decodeError.getMessage();
                }
            }
            // When the rules reject the list, the method returns before a game is created, so the
            // previous ActiveGame stays in the holder.
            boolean loaded = boardRules.loadGame(gameSettings, dimension, list);
            if (!loaded) {
                return false;
            }
            // No match config is passed, and the saved game id is reused rather than generating a
            // new one.
            startGame(twoPlayerBoardGameState.getGameSettings(), twoPlayerBoardGameState.getTimeProfile(), null, twoPlayerBoardGameState.getGameId());
            return true;
        } catch (RuntimeException e) {
            TypeCodeEvent typeCodeEvent = new TypeCodeEvent(19);
            taskRunner.postAsync(typeCodeEvent);
            this.logger.log("Failed to load game with exception " + e.getMessage(), new Object[0]);
            return false;
        }
    }

    public final void startGame(TwoPlayerBoardGameSettings settings, TwoPlayerTimeProfile profile, MatchConfig matchConfig, String matchId) {
        // The field is read directly because getGame would reject null before the first game; the
        // old players' pending work is cancelled before they are replaced.
        if (this.stateHolder.game != null) {
            ActiveGame game = this.stateHolder.getGame();
            game.firstSidePlayer.cancelPending();
            game.secondSidePlayer.cancelPending();
        }
        String gameId = matchId;
        // A null match id means a fresh random UUID becomes the game id.
        if (matchId == null) {
            gameId = UUID.randomUUID().toString();
        }
        PlayerProvider provider = this.playerFactory;
        Player firstPlayer = provider.createPlayer(settings, gameId, GameSide.FIRST);
        Player secondPlayer = provider.createPlayer(settings, gameId, GameSide.SECOND);
        // The ActiveGame constructor checks that each player has the right side and this game id.
        ActiveGame activeGame = new ActiveGame(gameId, settings, firstPlayer, secondPlayer);
        activeGame.boardCallback = matchConfig;
        // The game must be stored before loadTimeProfile and starter.start, because both reach it
        // through stateHolder.getGame, which rejects null.
        this.stateHolder.game = activeGame;
        // loading the profile redraws the clocks and calls onTimeout itself if either side has
        // already run out of time.
        gameSession.loadTimeProfile(profile);
        this.starter.start();
        ((TimeController) this.clockSource.get()).clockRunning = true;
        EndGameHandler endGameHandler = this.endGameHandler;
        // When the end-game handler reports a timeout, the game ends here and no first turn is
        // started.
        if (endGameHandler.hasTimeout()) {
            endGameHandler.onTimeout();
            return;
        }
        // The first turn is started only after the clock has been set running.
        this.turnManager.advanceTurn();
    }
}
