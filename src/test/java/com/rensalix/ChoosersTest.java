package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.game.RecordListPage;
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

    /** The stored balance the app reads at its start. */
    static void coins(int balance) {
        RuntimeEnvironment.getApplication().getSharedPreferences("gameCoin", Context.MODE_PRIVATE).edit()
                .putInt("coin_balance", balance).commit();
    }

    /** The texture file the main board draws under its cells. */
    static String background(GameScreen screen) {
        Image image = screen.boardView.backgroundImage;
        return screen.game.assets.getAssetFileName(((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture());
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
        assertNotNull(dialog());
    }
}
