package com.rensalix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.game.screen.GameScreen;
import app.game2.GameApp;

/**
 * The app as the start runs it (AndroidLauncher under Robolectric), driven the user's way: frames on
 * the main looper, touches dispatched to libGDX's view.
 */
final class StartHarness {
    final ActivityController<AndroidLauncher> controller;
    final AndroidLauncher activity;
    final View view;
    final GameScreen screen;

    /** Launches the app and runs frames until the splash has closed over the board. */
    StartHarness() {
        this(null);
    }

    /** Launches the app with this intent (null: the launcher's own). */
    StartHarness(Intent intent) {
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        activity = controller.get();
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

    /** Opens the select box by a touch and touches the item in its list. */
    void choose(SelectBox<?> box, String item) {
        tap(box);
        com.badlogic.gdx.scenes.scene2d.ui.List<?> list = box.getScrollPane().getList();
        int index = -1;
        for (int i = 0; i < list.getItems().size; i++) {
            if (item.equals(String.valueOf(list.getItems().get(i)))) {
                index = i;
            }
        }
        float y = list.getHeight() - (index + 0.5f) * list.getItemHeight();
        Vector2 at = list.localToStageCoordinates(new Vector2(list.getWidth() / 2, y));
        screen.stageToScreenCoordinates(at);
        tapAt(at.x, at.y);
        // The list fades out over its box's neighbours before it goes.
        frames(15);
    }

    /** The visible select box that holds this item, or null. */
    SelectBox<?> selectBox(String item) {
        return findBox(screen.getRoot(), item);
    }

    static SelectBox<?> findBox(Group group, String item) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            if (actor instanceof SelectBox) {
                for (Object each : ((SelectBox<?>) actor).getItems()) {
                    if (item.equals(String.valueOf(each))) {
                        return (SelectBox<?>) actor;
                    }
                }
            }
            if (actor instanceof Group) {
                SelectBox<?> found = findBox((Group) actor, item);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the middle of a cell of the board and lets go. */
    void tapCell(int row, int column) {
        Vector2 at = cellOnScreen(row, column);
        tapAt(at.x, at.y);
    }

    /** The middle of a cell of the board, in the view's coordinates. */
    Vector2 cellOnScreen(int row, int column) {
        layout.CellPosition position =
                screen.boardView.tileLayout.getPosition(com.rensalix.serializable.tile.Cell.of(row, column));
        Vector2 at = screen.boardView.localToStageCoordinates(new Vector2(position.x, position.y));
        return screen.stageToScreenCoordinates(at);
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
