package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.sittuyin.HintDisplay;
import com.rensalix.sittuyin.PieceView;
import com.rensalix.sittuyin.SittuyinBoardState;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.screen.GameScreen;
import app.input.BoardInput;
import app.ui2.GameInfoPanel;

@RunWith(RobolectricTestRunner.class)
public class BoardTouchTest {
    /**
     * From the start, in the arrangement: a tap on a pawn chooses it (the selection image on it,
     * a hint on its one target); a tap on a cell it can't reach keeps the choice; a long press on
     * the elephant chooses it, with hints on its own zone; a drag from it shows the marker over
     * the cell under the finger, and none off the board; a tap on it again drops the choice.
     */
    @Test
    public void tapLongPressAndDragOnCellsChooseShowHintsAndFollowTheFinger() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        BoardInput input = app.screen.game.boardInput;
        PieceView selection = input.pieceView;
        HintDisplay hints = input.moveHandler.game.timer;

        app.tapCell(3, 7);
        assertEquals(Cell.of(3, 7), selection.selectedCell);
        assertTrue(selection.pieceImage.isVisible());
        assertEquals(Arrays.asList(Cell.of(4, 7)), hints.hintCells);
        app.tapCell(5, 0);
        assertEquals("a refused target keeps the choice", Cell.of(3, 7), input.source);

        Vector2 elephant = app.cellOnScreen(2, 5);
        long down = SystemClock.uptimeMillis();
        touch(app, down, MotionEvent.ACTION_DOWN, elephant);
        StartHarness.frames(60);
        assertEquals(Cell.of(2, 5), selection.selectedCell);
        assertTrue(hints.hintCells.containsAll(Arrays.asList(Cell.of(0, 0), Cell.of(2, 6), Cell.of(1, 7))));
        Vector2 next = app.cellOnScreen(2, 6);
        touch(app, down, MotionEvent.ACTION_MOVE, new Vector2((elephant.x + next.x) / 2 + 5, elephant.y));
        touch(app, down, MotionEvent.ACTION_MOVE, next);
        assertEquals(Cell.of(2, 6), input.overlay.target);
        assertTrue(input.overlay.marker.isVisible());
        touch(app, down, MotionEvent.ACTION_MOVE, new Vector2(next.x, app.view.getHeight() - 2));
        assertFalse("off the board", input.overlay.marker.isVisible());
        touch(app, down, MotionEvent.ACTION_UP, new Vector2(next.x, app.view.getHeight() - 2));

        app.tapCell(2, 5);
        assertEquals(null, input.source);
        assertFalse(selection.pieceImage.isVisible());
        assertTrue(hints.hintCells.isEmpty());
    }

    /**
     * In a quick game against the simulated network (offered off the Google platforms, here a TV),
     * the player's move is played; on the network's turn a touch moves none of its pieces, and
     * the resign button resigns no one: the game goes on.
     */
    @Test
    public void onTheOpponentsTurnTouchesMoveNothingAndResignWaits() {
        StartHarness app = quickGameOnTv();
        GameScreen screen = app.screen;
        SittuyinBoardState board = (SittuyinBoardState) screen.game.gameManager.boardRules.model;
        TwoPlayerGameTest.move(app, 3, 7, 4, 7);
        assertEquals(2, board.moves.size());

        TwoPlayerGameTest.move(app, 4, 0, 3, 0);
        assertEquals("the network's pawn stays", 2, board.moves.size());
        app.tap(screen.mainMenu.modeButton);
        StartHarness.frames(60);
        assertFalse(screen.game.gameStatus.isOver());
    }

    /**
     * In the same quick game, resign on the player's own turn ends it as a flag fall does: the
     * network's side wins, the player's clock reads 00:00, and no move is taken after it.
     */
    @Test
    public void resignOnTheOwnTurnEndsTheGameWithItsResult() {
        StartHarness app = quickGameOnTv();
        GameScreen screen = app.screen;
        app.tap(screen.mainMenu.modeButton);
        StartHarness.frames(30);
        assertNotNull("the result shows", TwoPlayerGameTest.label(screen.getRoot(), "Black won!"));
        Label time = (Label) ((GameInfoPanel) screen.mainMenu.boardActor).getSide(GameSide.FIRST).timerLabel;
        assertEquals("00:00", time.getText().toString());
        TwoPlayerGameTest.move(app, 3, 7, 4, 7);
        assertEquals("no move after resign", 0,
                ((SittuyinBoardState) screen.game.gameManager.boardRules.model).moves.size());
    }

    /** From the start on a TV (off the Google platforms), the online menu's Quick Game. */
    static StartHarness quickGameOnTv() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        app.screen.startGame(app.screen.networkMode);
        StartHarness.frames(10);
        app.tap(app.button("Quick Game"));
        StartHarness.frames(30);
        return app;
    }

    static void touch(StartHarness app, long down, int action, Vector2 at) {
        app.view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0));
        StartHarness.frames(3);
    }
}
