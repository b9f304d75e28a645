package app.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.GameController;
import com.rensalix.sittuyin.Region;
import com.rensalix.sittuyin.SittuyinBoardState;
import com.rensalix.sittuyin.StartPosition;
import com.rensalix.sittuyin.UnusedMarker;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

import app.board.LookupTables;
import app.budget.TimeBudget;
import app.search.MapBuilder;
import app.timeout.TimeoutConfig;
import logging.LogSink;
import logging.LoggerFactory;
import platform.Platform;

/**
 * The computer opponent answers through the game controller as PlayerProvider configures it: the
 * level's depth and time, and its mistakes.
 */
public class MoveStrategyTest {
    private static final LoggerFactory LOGGERS = new LoggerFactory(Platform.GOOGLE, new LogSink() {
        @Override
        public void write(int priority, String tag, String message) {
        }
    });

    /** A level as PlayerProvider builds it. */
    private static MoveStrategy level(int depth, int mistakePercent, int mistakeSpread, int moveLimit) {
        TimeoutConfig timeout = new TimeoutConfig();
        timeout.limit = 5000;
        timeout.softLimit = 4000;
        LookupTables search = new LookupTables(LOGGERS, new MapBuilder(depth, new TimeBudget(200L), timeout));
        MoveStrategy strategy = new MoveStrategy(LOGGERS, search, null, mistakePercent, mistakeSpread, moveLimit);
        strategy.random = new Random(7);
        return strategy;
    }

    /** A game at the given position (white to move), or after the arrangement for null. */
    private static SittuyinBoardState game(String position) {
        SittuyinBoardState state = new SittuyinBoardState(Region.BURMA, new StartPosition(), new UnusedMarker(), LOGGERS);
        state.reset();
        if (position != null) {
            state.applyMove(SittuyinPieceMove.initialState(position));
        }
        return state;
    }

    /** The computer's move for side, chosen on a copy of the game as ComputerPlayer does. */
    private static PieceMove reply(MoveStrategy strategy, SittuyinBoardState state, GameSide side) {
        GameController copy = new GameController(LOGGERS, new SittuyinBoardState(state));
        return strategy.chooseMove(copy, side, TwoPlayerImmutableTimeProfile.create(600, 600));
    }

    @Test
    public void computerAnswersWithALegalMoveThatIsPlayed() {
        SittuyinBoardState state = game(null);
        GameController controller = new GameController(LOGGERS, state);
        assertNotNull(controller.makeMove(SittuyinPieceMove.of(Cell.of(3, 4), Cell.of(4, 4))));
        assertEquals(GameSide.SECOND, state.currentSide());

        long start = System.nanoTime();
        PieceMove answer = reply(level(3, 50, 4, 14), state, GameSide.SECOND);
        assertTrue(System.nanoTime() - start < 5000000000L);
        assertNotNull(controller.makeMove(answer));
        assertEquals(GameSide.FIRST, state.currentSide());
        assertEquals(3, state.moves.size());
    }

    @Test
    public void mistakesOnlyWithinTheMoveLimit() {
        SittuyinBoardState mateInOne = game("7k/6pp/8/8/8/8/8/R5K1[] w - - 0 30");
        PieceMove mate = SittuyinPieceMove.of(Cell.of(0, 0), Cell.of(7, 0));
        Set<String> played = new HashSet<>();
        MoveStrategy veryEasy = level(1, 99, 1000, 1000);
        for (int i = 0; i < 10; i++) {
            played.add(reply(veryEasy, mateInOne, GameSide.FIRST).toString());
        }
        assertTrue(played.size() > 1);
        // Past the move limit the same level plays the best move.
        MoveStrategy pastLimit = level(1, 99, 1000, 0);
        for (int i = 0; i < 10; i++) {
            assertEquals(mate.toString(), reply(pastLimit, mateInOne, GameSide.FIRST).toString());
        }
    }

    @Test
    public void depthDecidesWhatIsSeen() {
        // Rh1 mates in two; one ply deep, the chariot goes for the seventh rank instead.
        SittuyinBoardState mateInTwo = game("6k1/8/5K2/8/8/8/8/1R6[] w - - 0 30");
        PieceMove rookToH1 = SittuyinPieceMove.of(Cell.of(0, 1), Cell.of(0, 7));
        // The one-ply search goes first: the transposition table is shared with deeper searches.
        assertNotEquals(rookToH1.toString(), reply(level(1, 0, 0, 14), mateInTwo, GameSide.FIRST).toString());
        assertEquals(rookToH1.toString(), reply(level(3, 0, 0, 14), mateInTwo, GameSide.FIRST).toString());
    }
}
