package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.screen.GameScreen;
import app.game2.GameApp;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /**
     * The start job: the launcher builds the object graph and hands GameApp to libGDX; the splash
     * shows over the board, then the board with the start position; a touch on the board's menu
     * button opens the game menu.
     */
    @Test
    public void startShowsSplashThenBoardWhoseMenuButtonOpensTheGameMenu() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        frames(5);
        GameScreen screen = ((GameApp) Gdx.app.getApplicationListener()).gameScreen;
        assertNotNull("GameApp.create() built the game screen", screen);
        assertSame("the splash is on top", screen.pauseDialog, screen.peekScreen());

        frames(180);
        assertSame("the splash closed over the board", screen.mainMenu, screen.peekScreen());
        assertEquals("the pieces of the start position", 32, screen.boardView.pieceLayer.getChildren().size);

        TextButton menuButton = findButton(screen.getRoot(), text.KeyFormatter.format(8));
        assertNotNull("the board's menu button", menuButton);
        Vector2 at = menuButton.localToStageCoordinates(
                new Vector2(menuButton.getWidth() / 2, menuButton.getHeight() / 2));
        screen.stageToScreenCoordinates(at);
        View gl = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        gl.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        frames(5);
        gl.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        frames(5);
        assertSame("the game menu opened", screen.gameMenu, screen.peekScreen());
    }

    /** Frames of 16 ms, in real time too: libGDX's timers run on the wall clock. */
    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static TextButton findButton(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof TextButton && text.contentEquals(((TextButton) actor).getText())) {
                return (TextButton) actor;
            }
            if (actor instanceof Group) {
                TextButton found = findButton((Group) actor, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
