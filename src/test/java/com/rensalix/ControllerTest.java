/*
 * Drives the board's focus with a simulated game pad. The test registers a fake input device with
 * Robolectric's input manager before the app starts, so that device exists once startup is done.
 * It then feeds key events and joystick motion events through the app's view, each tagged with the
 * same device id. Both helpers run a few frames after each event so the game can handle it before
 * the next event or assertion.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.input.InputManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.rensalix.serializable.tile.Cell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.util.ReflectionHelpers;

import app.game.screen.GameScreen;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {
    /**
     * Device id shared by the registered pad and every event the helpers send, so the events are
     * traced to that device.
     */
    static final int PAD = 7;

    /**
     * From the start with a game pad attached: its d-pad and its left stick move the focus over
     * the board's cells, and its A button chooses the focused cell.
     */
    @Test
    public void padMovesTheFocusAndItsAButtonChooses() {
        // The id and source bits are written by reflection; gamepad and joystick together let the
        // same device send both button and stick input.
        InputDevice pad = ShadowInputDevice.makeInputDeviceNamed("pad");
        ReflectionHelpers.setField(pad, "mId", PAD);
        ReflectionHelpers.setField(pad, "mSources", InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(InputManager.class)).addInputDevice(pad);
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        // After startup the focus starts on cell (7, 0).
        assertEquals(Cell.of(7, 0), KeyboardTest.focused(screen));

        // One step down and one to the right take (7, 0) to (6, 1), so down lowers the first
        // coordinate and right raises the second.
        button(app, KeyEvent.KEYCODE_DPAD_DOWN);
        button(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(Cell.of(6, 1), KeyboardTest.focused(screen));
        // Pushing the stick and then letting go moves the focus one cell, from (6, 1) to (6, 2).
        stick(app, 1f);
        stick(app, 0f);
        assertEquals(Cell.of(6, 2), KeyboardTest.focused(screen));
        button(app, KeyEvent.KEYCODE_BUTTON_A);
        // The A button makes the focused cell the board input's source cell.
        assertEquals(Cell.of(6, 2), screen.game.boardInput.source);
    }

    /**
     * Sends a press and a release of one button, with the same time for both, tagged with the
     * pad's id and the gamepad source, and runs six frames after each.
     */
    static void button(StartHarness app, int code) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            app.view.dispatchKeyEvent(new KeyEvent(now, now, action, code, 0, 0, PAD, 0, 0, InputDevice.SOURCE_GAMEPAD));
            StartHarness.frames(6);
        }
    }

    /** The left stick pushed to the right (1) or let go (0). */
    static void stick(StartHarness app, float x) {
        // One pointer whose only set axis is X, so the event reads as a purely horizontal stick
        // position.
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_X, x);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1,
                new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords},
                0, 0, 1f, 1f, PAD, 0, InputDevice.SOURCE_JOYSTICK, 0);
        app.view.dispatchGenericMotionEvent(event);
        StartHarness.frames(10);
    }
}
