package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.rensalix.sittuyin.SittuyinBoardState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.game.SaveLoadScreen;
import app.game.screen.GameScreen;
import game.ui.FadingTextButton;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadGameTest {
    /**
     * On a TV (where the offline service, not Play Games, keeps the games), by touch: a move, Save
     * Game to the first local slot, a new two-player game, Load Game from that slot: the saved
     * position is on the board again.
     */
    @Test
    public void gameSavedToSlotLoadsBackAfterAnotherGameWasBegun() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        playPawnStep(app);
        String saved = board(screen).toFen();

        app.tap(app.button(text.KeyFormatter.format(8)));
        app.tap(app.button("Save Game"));
        SaveLoadScreen slots = (SaveLoadScreen) screen.peekScreen();
        app.tap(slots.slotButtons[0]);
        assertSame(screen.mainMenu, screen.peekScreen());

        app.tap(app.button(text.KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("Two Player"));
        app.tap(app.button("Play"));
        StartHarness.frames(30);
        assertNotEquals("another game was begun", saved, board(screen).toFen());

        app.tap(app.button(text.KeyFormatter.format(8)));
        app.tap(app.button("Load Game"));
        assertSame(slots, screen.peekScreen());
        assertEquals("the slot shows the saved game", "★★★ (3)", slots.slotButtons[0].getText().toString());
        app.tap(slots.slotButtons[0]);
        StartHarness.frames(30);
        assertSame(screen.mainMenu, screen.peekScreen());
        assertEquals(saved, board(screen).toFen());
    }

    /**
     * After a move the activity is destroyed and started again: the autosaved game is on the
     * board. The board's restart button asks "Replay Game?" and starts the game anew.
     */
    @Test
    public void autosavedGameIsOnTheBoardAfterTheActivityStartsAgain() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        String start = board(app.screen).toFen();
        playPawnStep(app);
        String played = board(app.screen).toFen();
        app.controller.pause().stop().destroy();

        StartHarness again = new StartHarness();
        GameScreen screen = again.screen;
        StartHarness.frames(180);
        assertNotSame(app.screen, screen);
        assertSame(screen.mainMenu, screen.peekScreen());
        assertEquals(played, board(screen).toFen());
        assertEquals(pieces(played), screen.boardView.pieceLayer.getChildren().size);

        again.tap((FadingTextButton) screen.mainMenu.rows.get(2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Replay Game?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartHarness.frames(30);
        assertEquals(start, board(screen).toFen());
    }

    /** The first player's pawn step in the game of the start, and the computer's answer. */
    static void playPawnStep(StartHarness app) {
        SittuyinBoardState board = board(app.screen);
        app.tapCell(3, 7);
        app.tapCell(4, 7);
        for (int i = 0; i < 20 && board.moves.size() < 3; i++) {
            StartHarness.frames(15);
        }
        assertEquals("the setup, the player's move and the answer", 3, board.moves.size());
        StartHarness.frames(60);
    }

    static SittuyinBoardState board(GameScreen screen) {
        return (SittuyinBoardState) screen.game.gameManager.boardRules.model;
    }

    /** The number of pieces in a position string. */
    static int pieces(String fen) {
        int count = 0;
        for (char c : fen.substring(0, fen.indexOf('[')).toCharArray()) {
            count += Character.isLetter(c) ? 1 : 0;
        }
        return count;
    }
}
