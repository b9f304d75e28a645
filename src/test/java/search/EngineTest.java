package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.base.Supplier;
import com.rensalix.sittuyin.Region;
import com.rensalix.sittuyin.SittuyinBoardState;
import com.rensalix.sittuyin.StartPosition;
import com.rensalix.sittuyin.UnusedMarker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.analytics.bridge.AnalyticsBridge;
import board.ChessBoard;
import logging.LogSink;
import logging.LoggerFactory;
import platform.Platform;

/**
 * The engine reads the game's position strings, lists the legal moves of the side to move and
 * searches them.
 */
public class EngineTest {

    private static AnalyticsBridge rules(String position) {
        AnalyticsBridge rules = AnalyticsBridge.forSittuyin();
        rules.parseInput(position);
        return rules;
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> legalMoves(AnalyticsBridge rules) {
        return ((Supplier<List<Integer>>) rules.extra).get();
    }

    /** A square of the 12-wide board from its name, "a1" to "h8". */
    private static int square(String name) {
        return (name.charAt(1) - '1') * 12 + name.charAt(0) - 'a';
    }

    private static int move(String from, String to) {
        return (square(from) << 7) + square(to);
    }

    private static int promotion(String from, String to) {
        return 49152 + (6 << 18) + move(from, to);
    }

    @Test
    public void legalMovesAfterTheArrangement() {
        SittuyinBoardState state = new SittuyinBoardState(Region.BURMA, new StartPosition(), new UnusedMarker(),
                new LoggerFactory(Platform.GOOGLE, new LogSink()));
        state.reset();
        List<Integer> moves = legalMoves(rules(state.toFen()));
        // 9 pawn moves (one a capture), 6 knight, 9 chariot, 3 general and elephant, 5 king moves.
        assertEquals(32, moves.size());
        assertTrue(moves.contains(move("e4", "d5")));
        assertTrue(moves.contains(move("c1", "a1")));
        assertTrue(moves.contains(move("f3", "e2")));
        assertTrue(moves.contains(move("g2", "h3")));
        assertFalse(moves.contains(move("a3", "a5")));
        assertFalse(moves.contains(move("e1", "e3")));
    }

    @Test
    public void searchFindsMateInOne() {
        ArrayList<RootMove> ranked = Search.think(rules("7k/6pp/8/8/8/8/8/R5K1[] w - - 0 30"), 3, 0L, 0L);
        assertEquals(move("a1", "a8"), (int) (Integer) ranked.get(0).pv.get(0));
        assertTrue(ranked.get(0).score > 31000);
    }

    @Test
    public void searchStopsAtItsDeadline() {
        long start = System.nanoTime();
        ArrayList<RootMove> ranked = Search.think(rules("3r1r2/1kn1s3/1snfpppp/pppp4/4PPPP/PPPPFSS1/3N1NK1/2R1R3[] w - - 16 9"),
                30, start + 200000000L, start + 300000000L);
        assertTrue(System.nanoTime() - start < 2000000000L);
        assertEquals(32, ranked.size());
    }

    @Test
    public void pawnPromotesToGeneralOnlyWithoutOne() {
        // Two white pawns: only d5 stands on a long diagonal in black's half.
        List<Integer> moves = legalMoves(rules("7k/8/8/3P4/8/8/P7/K7[] w - - 0 30"));
        assertTrue(moves.contains(promotion("d5", "d5")));
        assertTrue(moves.contains(promotion("d5", "e6")));
        assertTrue(moves.contains(promotion("d5", "c4")));
        assertEquals(9, moves.size());
        // The new general may not check the king: e6 is no promotion square with the king on f7.
        assertFalse(legalMoves(rules("8/5k2/8/3P4/8/8/P7/K7[] w - - 0 30")).contains(promotion("d5", "e6")));
        // A side that has a general cannot promote.
        assertEquals(5, legalMoves(rules("7k/8/8/3P4/8/8/P7/K6F[] w - - 0 30")).size());

        AnalyticsBridge rules = rules("7k/8/8/3P4/8/8/P7/K7[] w - - 0 30");
        Engine engine = (Engine) rules.primary;
        Position position = (Position) rules.secondary;
        int promotion = promotion("d5", "c6");
        position.doMove(engine.tables, (ChessBoard) engine.board, engine.accumulator, promotion, new PositionState(),
                position.givesCheck(engine.tables, promotion));
        assertEquals(6, position.board[square("c6")]);
        assertEquals(0, position.board[square("d5")]);
    }
}
