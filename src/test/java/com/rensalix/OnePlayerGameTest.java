/*
 * Plays one-player games against the computer through the real screens, by touch and through
 * dialogs. The board state is read straight from the game manager's rules model, and moves are
 * checked through the length of its move list and the board part of its FEN string. Move 0 in that
 * list is the setup, so one move from the player and one answer make three entries. The computer
 * answers over several frames, so after a move each test polls in 15-frame steps, with a limit,
 * until the list reaches the expected length. Undo, the undo offer and replay are then driven
 * through the mode button, the secondary button and their alert dialogs.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.sittuyin.SittuyinBoardState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.AdManager;
import app.game.MainController;
import app.game.screen.GameScreen;
import interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class OnePlayerGameTest {
    /**
     * Board part of the position right after setup with the default arrangement, as returned by
     * position(); used to detect a fresh or fully undone game.
     */
    static final String START = "3r1r2/1kn1s3/1snfpppp/pppp4/4PPPP/PPPPFSS1/3N1NK1/2R1R3";

    /**
     * From the start, by touch: New Game, One Player, the easiest level, Play; a pawn's step is
     * played and the computer answers; a pawn's three-step is refused; undo takes the pair back.
     * A second undo soon after is offered for a price ("Maybe later" keeps the moves, the rewarded
     * ad undoes once it has played); replay starts a new game at the same level.
     */
    @Test
    public void playedMoveGetsTheComputersAnswerAndUndoTakesThePairBack() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        app.tap(app.button(text.KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("One Player"));
        app.choose(app.selectBox("★"), "★");
        app.tap(app.button("Play"));
        StartHarness.frames(30);
        assertSame(screen.mainMenu, screen.peekScreen());
        // Picking the one-star entry selects the VERY_EASY level.
        assertEquals(AIDifficulty.VERY_EASY, screen.game.gameSession.game.settings.getDifficulty());
        SittuyinBoardState board = (SittuyinBoardState) screen.game.gameManager.boardRules.model;
        assertEquals(START, position(board));

        app.tapCell(3, 7);
        app.tapCell(4, 7);
        // Waits for the computer's answer, up to 20 steps of 15 frames; the length is asserted
        // right after, so a missing answer fails there.
        for (int i = 0; i < 20 && board.moves.size() < 3; i++) {
            StartHarness.frames(15);
        }
        assertEquals("the setup, the player's move and the answer", 3, board.moves.size());
        // Index 0 is the setup, so the player's move is at index 1.
        SittuyinPieceMove played = (SittuyinPieceMove) board.moves.get(1);
        assertEquals(Cell.of(3, 7), played.getFromCell());
        assertEquals(Cell.of(4, 7), played.getToCell());

        String answered = position(board);
        app.tapCell(2, 0);
        app.tapCell(5, 0);
        StartHarness.frames(30);
        // A refused move leaves the board exactly as it was after the computer's answer.
        assertEquals("the illegal move is refused", answered, position(board));

        // The mode button acts as undo here; it takes back both the answer and the player's move,
        // leaving only the setup.
        app.tap(screen.mainMenu.modeButton);
        StartHarness.frames(30);
        assertEquals(1, board.moves.size());
        assertEquals(START, position(board));

        app.tapCell(3, 7);
        app.tapCell(4, 7);
        for (int i = 0; i < 20 && board.moves.size() < 3; i++) {
            StartHarness.frames(15);
        }
        // A second undo this soon after the first shows the offer dialog instead of undoing.
        app.tap(screen.mainMenu.modeButton);
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("a second undo within minutes is offered", "Undo again?", String.valueOf(shadowOf(offer).getMessage()));
        // The negative button carries "Watch Ad" and the positive one carries "Maybe later", so
        // the buttons clicked below are chosen by that layout.
        assertEquals("the device offers the ad", "Watch Ad", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Maybe later", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHarness.frames(10);
        assertEquals("maybe later keeps the moves", 3, board.moves.size());

        // The ad manager is reached through the undo offer's coin source and its dialog host, so
        // the test can count how often the interstitial was shown.
        AdManager ads = (AdManager) ((MainController) screen.game.undoOffer.coins.get()).dialogHost.get();
        InterstitialAd ad = ads.interstitialAd;
        app.tap(screen.mainMenu.modeButton);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartHarness.frames(30);
        assertEquals("the rewarded ad played", 1, ad.showCount);
        // With the pair undone, only the setup is left.
        assertEquals("its reward is the undo", 1, board.moves.size());

        // The secondary button asks "Replay Game?"; confirming it resets the board to START and
        // keeps the difficulty.
        app.tap(screen.mainMenu.secondaryButton);
        AlertDialog replay = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Replay Game?", String.valueOf(shadowOf(replay).getMessage()));
        replay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHarness.frames(30);
        assertEquals("a new game with the same settings", START, position(board));
        assertEquals(AIDifficulty.VERY_EASY, screen.game.gameSession.game.settings.getDifficulty());
    }

    /**
     * Playing Black (the setup's side box): the computer, Red, arranges and opens; the board is
     * turned for Black, so the touches on b7 and a7 land where Black sees them, and the king's
     * step is played and answered.
     */
    @Test
    public void playingBlackTheComputerOpensOnABoardTurnedForBlack() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        app.tap(app.button(text.KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("One Player"));
        app.choose(app.selectBox("Black"), "Black");
        app.tap(app.button("Play"));
        SittuyinBoardState board = (SittuyinBoardState) screen.game.gameManager.boardRules.model;
        // The computer, as Red, plays the setup and an opening; the test waits up to 40 steps of
        // 15 frames for both.
        for (int i = 0; i < 40 && board.moves.size() < 2; i++) {
            StartHarness.frames(15);
        }
        assertEquals("the setup and the computer's opening", 2, board.moves.size());
        assertEquals(GameSide.SECOND, board.currentSide());

        // Each coordinate is given as 7 minus its value because the board is drawn turned for
        // Black: the king's cell (6, 1) and its target (6, 0) are touched at (1, 6) and (1, 7).
        TwoPlayerGameTest.move(app, 7 - 6, 7 - 1, 7 - 6, 7 - 0);
        for (int i = 0; i < 40 && board.moves.size() < 4; i++) {
            StartHarness.frames(15);
        }
        assertEquals(SittuyinPieceType.BLACK_KING, board.board.get(Cell.of(6, 0)));
        assertEquals("black's move and the answer", 4, board.moves.size());
    }

    /**
     * Keeps the FEN up to its first '[', the board part; a FEN with no '[' would make substring
     * throw.
     */
    static String position(SittuyinBoardState board) {
        String fen = board.toFen();
        return fen.substring(0, fen.indexOf('['));
    }
}
