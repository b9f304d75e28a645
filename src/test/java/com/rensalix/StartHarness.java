package com.rensalix;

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

import org.robolectric.Robolectric;

import app.game.screen.GameScreen;
import app.game2.GameApp;

/**
 * The app as the start runs it (AndroidLauncher under Robolectric), driven the user's way: frames on
 * the main looper, touches dispatched to libGDX's view.
 */
final class StartHarness {
    final AndroidLauncher activity;
    final View view;
    final GameScreen screen;

    /** Launches the app and runs frames until the splash has closed over the board. */
    StartHarness() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        frames(5);
        view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        screen = ((GameApp) Gdx.app.getApplicationListener()).gameScreen;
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

    /** The visible text button with this text, or null. */
    TextButton button(String text) {
        return find(screen.getRoot(), text);
    }

    static TextButton find(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            if (actor instanceof TextButton && text.contentEquals(((TextButton) actor).getText())) {
                return (TextButton) actor;
            }
            if (actor instanceof Group) {
                TextButton found = find((Group) actor, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the middle of the actor and lets go. */
    void tap(Actor actor) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        screen.stageToScreenCoordinates(at);
        tapAt(at.x, at.y);
    }

    /** Touches the screen at this point and lets go. */
    void tapAt(float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(3);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(3);
    }
}
