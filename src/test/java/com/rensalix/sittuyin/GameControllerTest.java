package com.rensalix.sittuyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.Arrays;

import logging.LogSink;
import logging.LoggerFactory;
import org.junit.Test;
import outcome.GameResult;
import platform.Platform;
import result.ServiceConfig;
import search.Position;

/**
 * Plays Sittuyin through GameController as the app does: a new game from settings, the
 * arrangement phase, moves, refused moves, undo, loading a saved move list, and the end of a game.
 */
public class GameControllerTest {

    static final TwoPlayerBoardGameSettings SETTINGS = TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.NO_TIME);

    static LoggerFactory loggers() {
        return new LoggerFactory(Platform.GOOGLE, new LogSink() {
            @Override
            public void write(int priority, String tag, String message) {
            }
        });
    }

    static GameController newGame() {
        LoggerFactory loggers = loggers();
        GameController controller = new GameController(loggers,
                new SittuyinBoardState(Region.BURMA, new StartPosition(), new UnusedMarker(), loggers));
        controller.applySettings(SETTINGS);
        return controller;
    }

    /** Loads a position (white to move) and the moves after it, as a saved game is loaded. */
    static GameController load(String rows, SittuyinPieceMove... moves) {
        return load(rows, 16, moves);
    }

    /** The same, with the count of half-moves since the last capture or pawn move. */
    static GameController load(String rows, int quietMoves, SittuyinPieceMove... moves) {
        GameController controller = newGame();
        ArrayList<SittuyinPieceMove> list = new ArrayList<>();
        list.add(SittuyinPieceMove.initialState(rows + "[] w - - " + quietMoves + " 9"));
        list.addAll(Arrays.asList(moves));
        assertTrue(controller.loadGame(SETTINGS, Dimension.of(8, 8), list));
        return controller;
    }

    static SittuyinBoardState state(GameController controller) {
        return (SittuyinBoardState) controller.game;
    }

    /** A cell by its name, "e4" being row 3, column 4. */
    static Cell at(String name) {
        return Cell.of(name.charAt(1) - '1', name.charAt(0) - 'a');
    }

    static SittuyinPieceMove move(String from, String to) {
        return SittuyinPieceMove.of(at(from), at(to));
    }

    @Test
    public void shortGameFromTheStartPosition() {
        GameController controller = newGame();
        SittuyinBoardState state = state(controller);
        assertEquals("3r1r2/1kn1s3/1snfpppp/pppp4/4PPPP/PPPPFSS1/3N1NK1/2R1R3[] w - - 16 9", state.toFen());

        // Arrangement: a swap inside the own zone, and a move onto an empty cell of it.
        assertNotNull(controller.makeMove(move("f2", "f3")));
        assertSame(SittuyinPieceType.WHITE_BISHOP, state.board.get(at("f2")));
        assertSame(SittuyinPieceType.WHITE_KNIGHT, state.board.get(at("f3")));
        assertNotNull(controller.makeMove(move("g2", "h1")));
        assertTrue(controller.getMoves().isEmpty());

        // The first move of play records the arranged position, then the move.
        ServiceConfig pawnMove = controller.makeMove(move("e4", "e5"));
        assertNotNull(pawnMove);
        assertEquals(1, pawnMove.movedPieces.size());
        assertEquals(2, controller.getMoves().size());
        assertEquals(GameSide.SECOND, state.currentSide());

        // White may not move twice, and a pawn does not move sideways.
        String before = state.toFen();
        assertNull(controller.makeMove(move("f4", "f5")));
        assertNull(controller.makeMove(move("a5", "b5")));
        assertEquals(before, state.toFen());

        ServiceConfig capture = controller.makeMove(move("f6", "e5"));
        assertNotNull(capture.capturedPieceId);
        assertSame(SittuyinPieceType.BLACK_PAWN, state.board.get(at("e5")));
        assertEquals(GameSide.FIRST, state.currentSide());

        assertTrue(controller.undo());
        assertEquals(before, state.toFen());
        assertEquals(GameSide.SECOND, state.currentSide());
        // The engine went back too: the capture can be played again.
        assertNotNull(controller.makeMove(move("f6", "e5")));
    }

    @Test
    public void undoBackIntoTheArrangementResetsTheEngine() {
        GameController controller = newGame();
        SittuyinBoardState state = state(controller);
        controller.makeMove(move("f2", "f3"));
        controller.makeMove(move("e4", "e5"));
        assertTrue(controller.undo());
        assertTrue(controller.undo());
        assertTrue(controller.getMoves().isEmpty());
        // The board is the start layout again, and the legal moves are that board's: the elephant
        // back on f3 does not jump like the knight the arrangement had put there.
        assertEquals(state(newGame()).engineMoves(), state.engineMoves());
        assertNull(controller.makeMove(move("f3", "d4")));
    }

    @Test
    public void arrangementKeepsChariotsOnTheBackRank() {
        GameController controller = newGame();
        // A chariot moves along its back rank, not up to the second rank.
        assertNotNull(controller.makeMove(move("c1", "a1")));
        assertNull(controller.makeMove(move("a1", "b2")));
        // Swapping a knight onto a chariot's cell would put the chariot on the second rank.
        assertNull(controller.makeMove(move("d2", "a1")));
        assertNull(controller.makeMove(move("b7", "d8")));
        // Cells outside the own zone, or the other side's zone, take no placement.
        assertNull(controller.makeMove(move("e3", "d3")));
        assertNull(controller.makeMove(move("g2", "g8")));
        assertTrue(controller.getMoves().isEmpty());
        assertFalse(controller.undo());
    }

    @Test
    public void mateEndsTheGameForTheWinner() {
        GameController controller = load("7k/8/6K1/8/8/8/8/R7", move("a1", "a8"));
        GameResult result = state(controller).status();
        assertTrue(result.isOver());
        assertEquals(GameResult.WIN, result.code);
        assertEquals(GameSide.FIRST, result.winner);
        // Nothing is played after the end.
        assertNull(controller.makeMove(move("h8", "h7")));
    }

    @Test
    public void checkMustBeAnswered() {
        // (The chariot starts outside its own zone: inside it, before the first move, a move
        // along the rank would be a placement.)
        GameController controller = load("7k/8/6K1/8/R7/8/8/8", move("a4", "h4"));
        SittuyinBoardState state = state(controller);
        assertTrue(((Position) state.rules.secondary).isInCheck());
        assertFalse(state.status().isOver());
        assertNull(controller.makeMove(move("h8", "h7")));
        assertNotNull(controller.makeMove(move("h8", "g8")));
        assertFalse(((Position) state.rules.secondary).isInCheck());
    }

    @Test
    public void stalemateIsADraw() {
        GameController controller = load("7k/5K2/8/8/4N3/8/8/R7", move("e4", "f6"));
        GameResult result = state(controller).status();
        assertTrue(result.isOver());
        assertEquals(GameResult.DRAW, result.code);
        assertNull(result.winner);
    }

    @Test
    public void drawByMoveLimitAndByRepetition() {
        // The 100th half-move without a capture or a pawn move draws.
        GameResult limit = state(load("7k/8/6K1/8/R7/8/8/8", 99, move("a4", "b4"))).status();
        assertEquals(GameResult.DRAW, limit.code);
        // The same position a third time draws; the second time does not.
        SittuyinPieceMove[] shuffle = {move("a4", "b4"), move("h8", "g8"), move("b4", "a4"), move("g8", "h8"),
                move("a4", "b4"), move("h8", "g8"), move("b4", "a4"), move("g8", "h8")};
        assertFalse(state(load("7k/8/6K1/8/R7/8/8/8", 16, Arrays.copyOf(shuffle, 7))).status().isOver());
        GameResult repetition = state(load("7k/8/6K1/8/R7/8/8/8", 16, shuffle)).status();
        assertEquals(GameResult.DRAW, repetition.code);
        assertNull(repetition.winner);
    }

    @Test
    public void countingRuleAgainstABareKing() {
        // Two chariots against a bare king: the count starts at 8 (twice the pieces on the board)
        // with the first move and the game is drawn when it passes 16, unless it ends in mate.
        String rows = "7k/R7/8/8/1R6/8/8/K7";
        SittuyinPieceMove[] play = {move("b4", "c4"), move("h8", "g8"), move("c4", "d4"), move("g8", "h8"),
                move("d4", "e4"), move("h8", "g8"), move("e4", "f4"), move("g8", "h8")};
        GameController drawn = load(rows, play);
        assertNotNull(drawn.makeMove(move("f4", "f5")));
        assertFalse(state(drawn).status().isOver());
        assertNotNull(drawn.makeMove(move("h8", "g8")));
        GameResult draw = state(drawn).status();
        assertEquals(GameResult.DRAW, draw.code);
        assertNull(draw.winner);
        assertNull(drawn.makeMove(move("f5", "f8")));

        GameController mated = load(rows, play);
        assertNotNull(mated.makeMove(move("f4", "f8")));
        GameResult win = state(mated).status();
        assertEquals(GameResult.WIN, win.code);
        assertEquals(GameSide.FIRST, win.winner);
    }

    @Test
    public void loadStopsAtTheFirstIllegalMove() {
        GameController controller = load("7k/8/6K1/8/8/8/8/R7", move("a1", "a4"), move("a4", "a5"), move("h8", "g8"));
        // The second white move in a row is refused, so only the first one is applied.
        assertEquals(2, controller.getMoves().size());
        assertSame(SittuyinPieceType.WHITE_ROOK, state(controller).board.get(at("a4")));
        // A saved game of another board size is not loaded.
        assertFalse(controller.loadGame(SETTINGS, Dimension.of(9, 9), new ArrayList<>()));
    }

    @Test
    public void hintsFollowThePhase() {
        GameController controller = newGame();
        SittuyinBoardState state = state(controller);
        // Arrangement: every piece but a pawn can be picked up, on either side; a pawn only when
        // it can move.
        assertTrue(state.isSelectable(at("d2")));
        assertTrue(state.isSelectable(at("f8")));
        assertFalse(state.isSelectable(at("a5")));
        assertTrue(state.isPlacementMove(move("e3", "h3")));
        assertFalse(state.isPlacementMove(move("e3", "e6")));
        // In play only the side to move, with a legal move, is offered.
        controller.makeMove(move("e4", "e5"));
        assertFalse(state.isPlacementMove(move("e3", "h3")));
        assertTrue(state.isSelectable(at("f6")));
        assertFalse(state.isSelectable(at("f4")));
        assertFalse(state.isSelectable(at("e5")));
    }
}
