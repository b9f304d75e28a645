package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.rensalix.sittuyin.SittuyinBoardState;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.game.RecordListPage;
import app.game.SoundSetItem;
import app.game.screen.GameScreen;
import text.KeyFormatter;

@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {
    /**
     * From the start, with 30 coins: the board settings button opens the board chooser; the
     * 20-coin board is bought after the question, the balance drops to 10 and the board shows it;
     * after a restart the board and the balance are the same and the board is owned. With 10
     * coins, the 30-coin piece set is refused: the coin dialog says so and offers coins.
     */
    @Test
    public void boardBoughtWithEnoughCoinsShowsAndSurvivesARestartTooFewCoinsAreRefused() {
        coins(30);
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        assertEquals("sittuyinWood.png", background(screen));

        app.tap(app.button(KeyFormatter.format(46)));
        RecordListPage chooser = screen.promotionScreen;
        assertSame(chooser, screen.peekScreen());
        buy(app, chooser, 4);
        assertEquals("Would you like to purchase this asset\nfor 20 game coins?", shadowOf(dialog()).getMessage());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHarness.frames(5);
        assertEquals(10, chooser.mainController.coinBalance);
        assertEquals(RecordListPage.formatTitle(10), chooser.titleLabel.getText().toString());
        assertEquals(KeyFormatter.key(34), chooser.cards.get(4).getText().toString());
        assertEquals("sittuyinChess1.png", background(screen));

        app.controller.pause().stop().destroy();
        app = new StartHarness();
        screen = app.screen;
        StartHarness.frames(180);
        assertEquals("the choice survives the restart", "sittuyinChess1.png", background(screen));
        chooser = screen.promotionScreen;
        assertEquals(10, chooser.mainController.coinBalance);
        app.tap(app.button(KeyFormatter.format(46)));
        AlertDialog question = dialog();
        buy(app, chooser, 4);
        assertSame("an owned board is chosen without a question", question, dialog());

        app.tap(app.button(KeyFormatter.key(4)));
        screen.endScreen.refreshTexts();
        screen.pushScreen(screen.endScreen);
        buy(app, screen.endScreen, 8);
        assertEquals("Sorry, you do not have enough game coins\nfor this purchase!\n"
                + "\nWould you like to share the game\nor watch an ad\nto earn free game coins?",
                shadowOf(dialog()).getMessage());
        assertEquals(10, screen.endScreen.mainController.coinBalance);
        assertEquals(KeyFormatter.key(36), screen.endScreen.cards.get(8).getText().toString());
    }

    /**
     * From the start, by touch, with 5 coins: the settings page opens the piece-set chooser, where
     * the 5-coin set is bought and the pieces show it; the sound-set chooser takes a free set; the
     * profile's avatar button opens the avatar chooser, whose choice the profile shows. After a
     * restart the three choices are the same.
     */
    @Test
    public void pieceSetSoundSetAndAvatarChosenShowAndSurviveARestart() {
        coins(5);
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        assertEquals("WhiteKing_sittuyinbr.png", pieceTexture(screen));
        app.tap(app.button(KeyFormatter.format(8)));
        top(app, KeyFormatter.key(31));
        top(app, "Piece Set");
        assertSame(screen.endScreen, screen.peekScreen());
        buy(app, screen.endScreen, 4);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHarness.frames(5);
        assertEquals(0, screen.endScreen.mainController.coinBalance);
        assertEquals("WhiteKing_ada2.png", pieceTexture(screen));

        top(app, KeyFormatter.key(2));
        top(app, "Sound Set");
        assertSame(screen.resignScreen, screen.peekScreen());
        buy(app, screen.resignScreen, 2);
        assertEquals("Vi", ((SoundSetItem) screen.resignScreen.chooser.currentValue).setName);

        top(app, KeyFormatter.key(4));
        app.tap(app.button(KeyFormatter.format(8)));
        top(app, KeyFormatter.key(38));
        app.tap(screen.profileScreen.p1Avatar);
        assertSame(screen.drawScreen, screen.peekScreen());
        buy(app, screen.drawScreen, 2);
        top(app, KeyFormatter.key(2));
        assertSame(screen.profileScreen, screen.peekScreen());
        assertEquals("playerAvatarRobot.png", texture(screen, screen.profileScreen.p1Avatar.getImage()));
        assertEquals(0.7f, screen.profileScreen.p1Avatar.getColor().a, 0.01f);

        app.controller.pause().stop().destroy();
        app = new StartHarness();
        screen = app.screen;
        StartHarness.frames(180);
        assertEquals("WhiteKing_ada2.png", pieceTexture(screen));
        assertEquals("Vi", ((SoundSetItem) screen.resignScreen.chooser.currentValue).setName);
        app.tap(app.button(KeyFormatter.format(8)));
        top(app, KeyFormatter.key(38));
        assertEquals("playerAvatarRobot.png", texture(screen, screen.profileScreen.p1Avatar.getImage()));
    }

    /**
     * From the start, by touch: with the sound set "Vi" chosen, a move plays the move sound and a
     * refused move that set's own; after the menu's mute button a move plays no sound.
     */
    @Test
    public void aMovePlaysTheChosenSoundSetsSoundAndMuteSilencesIt() throws Exception {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        app.tap(app.button(KeyFormatter.format(8)));
        top(app, KeyFormatter.key(31));
        top(app, "Sound Set");
        buy(app, screen.resignScreen, 2);
        top(app, KeyFormatter.key(4));

        int moves = plays(screen, "action.mp3");
        app.tapCell(3, 7);
        app.tapCell(4, 7);
        StartHarness.frames(10);
        assertTrue("the move's sound", plays(screen, "action.mp3") > moves);
        int refused = plays(screen, "noMoveVi.mp3");
        app.tapCell(2, 0);
        app.tapCell(5, 0);
        StartHarness.frames(10);
        assertTrue("the refused move's sound of the set", plays(screen, "noMoveVi.mp3") > refused);
        assertEquals(0, plays(screen, "noMove.mp3"));

        app.tap(app.button(KeyFormatter.format(8)));
        top(app, KeyFormatter.key(16));
        top(app, KeyFormatter.key(4));
        SittuyinBoardState board = (SittuyinBoardState) screen.game.gameManager.boardRules.model;
        String position = OnePlayerGameTest.position(board);
        int all = plays(screen, null);
        app.tapCell(3, 6);
        app.tapCell(4, 6);
        StartHarness.frames(10);
        assertTrue("moved", !position.equals(OnePlayerGameTest.position(board)));
        assertEquals("muted: no sound at all", all, plays(screen, null));
    }

    /**
     * From the start, by touch, with no coins: a 5-coin piece set is refused with the coin dialog;
     * its "Watch Ad" earns 20 coins once the rewarded ad was seen, its "Share" 5; the balance is
     * stored and the chooser shows it.
     */
    @Test
    public void coinDialogEarnsTwentyCoinsForARewardedAdAndFiveForSharing() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        app.tap(app.button(KeyFormatter.format(8)));
        top(app, KeyFormatter.key(31));
        top(app, "Piece Set");
        RecordListPage chooser = screen.endScreen;
        buy(app, chooser, 4);
        AlertDialog coins = dialog();
        assertEquals("Watch Ad +(20)", coins.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        coins.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        StartHarness.frames(60);
        assertEquals(20, chooser.mainController.coinBalance);
        assertEquals(RecordListPage.formatTitle(20), chooser.titleLabel.getText().toString());

        buy(app, chooser, 8);
        coins = dialog();
        assertEquals("Share +(5)", coins.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        coins.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartHarness.frames(5);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHarness.frames(60);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.activity).getNextStartedActivity().getAction());
        assertEquals(25, chooser.mainController.coinBalance);
        assertEquals(RecordListPage.formatTitle(25), chooser.titleLabel.getText().toString());
        assertEquals(25, RuntimeEnvironment.getApplication().getSharedPreferences("gameCoin", Context.MODE_PRIVATE)
                .getInt("coin_balance", 0));
    }

    /** On a TV an empty coin balance starts as 9999 free coins. */
    @Test
    public void onATelevisionAnEmptyBalanceIsFree() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        assertEquals(9999, app.screen.promotionScreen.mainController.coinBalance);
    }

    /** The stored balance the app reads at its start. */
    static void coins(int balance) {
        RuntimeEnvironment.getApplication().getSharedPreferences("gameCoin", Context.MODE_PRIVATE).edit()
                .putInt("coin_balance", balance).commit();
    }

    /** The texture file the main board draws under its cells. */
    static String background(GameScreen screen) {
        return texture(screen, screen.boardView.backgroundImage);
    }

    /** Touches the button with this text on the screen on top. */
    static void top(StartHarness app, String text) {
        app.tap(StartHarness.find(app.screen.peekScreen(), text));
        StartHarness.frames(30);
    }

    /** The texture file of the first piece on the board (a red king in the start position). */
    static String pieceTexture(GameScreen screen) {
        for (Actor piece : screen.boardView.pieceLayer.getChildren()) {
            String file = texture(screen, piece);
            if (file.startsWith("WhiteKing")) {
                return file;
            }
        }
        return null;
    }

    static String texture(GameScreen screen, Actor image) {
        return screen.game.assets.getAssetFileName(
                ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion().getTexture());
    }

    /**
     * How often libGDX's Android backend played the sound file (or all sounds, for null): the
     * streams its SoundPool (Robolectric's) started for the Sound.
     */
    static int plays(GameScreen screen, String file) throws Exception {
        int count = 0;
        for (Sound sound : screen.game.assets.getAll(Sound.class, new Array<Sound>())) {
            if (file == null || file.equals(screen.game.assets.getAssetFileName(sound))) {
                Field streams = sound.getClass().getDeclaredField("streamIds");
                streams.setAccessible(true);
                count += ((IntArray) streams.get(sound)).size;
            }
        }
        return count;
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Scrolls the chooser's list by a drag until the item's button shows, and touches it. */
    static void buy(StartHarness app, RecordListPage chooser, int item) {
        Actor button = chooser.cards.get(item);
        Actor list = chooser.scrollPane;
        Vector2 at = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
        if (at.y < list.localToStageCoordinates(new Vector2()).y) {
            Vector2 from = list.localToStageCoordinates(new Vector2(list.getWidth() / 2, list.getHeight() / 4));
            app.screen.stageToScreenCoordinates(from);
            long now = SystemClock.uptimeMillis();
            app.view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
            for (int i = 1; i <= 10; i++) {
                StartHarness.frames(2);
                app.view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_MOVE, from.x, from.y - list.getHeight() * i / 10, 0));
            }
            StartHarness.frames(20);
            app.view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, from.x, from.y - list.getHeight(), 0));
            StartHarness.frames(60);
        }
        app.tap(button);
        StartHarness.frames(5);
    }
}
