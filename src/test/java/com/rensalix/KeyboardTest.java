package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.sittuyin.SittuyinBoardState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.game.screen.GameScreen;
import game.ui.SelectorImage;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    /**
     * From the start with a hardware keyboard: the arrow keys move the focus over the board's
     * cells and ENTER chooses the focused one, so a move is played by keys and answered; unfocusing
     * all leaves no cell focused; ESC opens
     * the game menu and closes it; BACK asks "Exit game?": "No" stays, "Yes" leaves.
     */
    @Test
    public void keysMoveTheFocusPlayAMoveAndBackAsksBeforeLeaving() {
        RuntimeEnvironment.setQualifiers("+keysexposed-qwerty");
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        SittuyinBoardState board = (SittuyinBoardState) screen.game.gameManager.boardRules.model;
        assertEquals(Cell.of(7, 0), focused(screen));

        press(app, KeyEvent.KEYCODE_DPAD_DOWN, 4);
        press(app, KeyEvent.KEYCODE_DPAD_RIGHT, 7);
        assertEquals(Cell.of(3, 7), focused(screen));
        press(app, KeyEvent.KEYCODE_ENTER, 1);
        press(app, KeyEvent.KEYCODE_DPAD_UP, 1);
        press(app, KeyEvent.KEYCODE_ENTER, 1);
        for (int i = 0; i < 20 && board.moves.size() < 3; i++) {
            StartHarness.frames(15);
        }
        assertEquals("the setup, the move by keys and the answer", 3, board.moves.size());
        screen.unfocusAll();
        assertNull("no cell keeps the focus and the keys", screen.focusedActor);

        press(app, KeyEvent.KEYCODE_ESCAPE, 1);
        assertSame(screen.gameMenu, screen.peekScreen());
        press(app, KeyEvent.KEYCODE_ESCAPE, 1);
        assertSame(screen.mainMenu, screen.peekScreen());

        answerExit(app, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(app.activity.isFinishing());
        answerExit(app, DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.activity.isFinishing());
    }

    static void answerExit(StartHarness app, int button) {
        press(app, KeyEvent.KEYCODE_BACK, 1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit game?", String.valueOf(shadowOf(dialog).getMessage()));
        dialog.getButton(button).performClick();
        StartHarness.frames(10);
        assertFalse(dialog.isShowing());
    }

    static Object focused(GameScreen screen) {
        return ((SelectorImage) screen.focusedActor).coordinate;
    }

    /** Presses the key and lets go, the given number of times. */
    static void press(StartHarness app, int code, int times) {
        for (int i = 0; i < times; i++) {
            app.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            StartHarness.frames(3);
            app.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            StartHarness.frames(8);
        }
    }
}
