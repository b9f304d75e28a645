package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.screen.GameScreen;

@RunWith(RobolectricTestRunner.class)
public class RotateTest {
    /**
     * From the start, the device turned to landscape and back: every screen lays itself out again
     * (menu, setups, choosers) and keeps one bus listener a widget, so each handler fires once;
     * the menu still opens by touch.
     */
    @Test
    public void turningTheDeviceRelaysTheScreensWithoutAddingListeners() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        int listeners = screen.game.eventBus.listeners.size();

        rotate(app, "+land");
        assertTrue("laid out in landscape", screen.getWidth() > screen.getHeight());
        assertEquals(listeners, screen.game.eventBus.listeners.size());
        rotate(app, "+port");
        assertEquals(listeners, screen.game.eventBus.listeners.size());

        app.tap(app.button(text.KeyFormatter.format(8)));
        assertSame(screen.gameMenu, screen.peekScreen());
    }

    static void rotate(StartHarness app, String orientation) {
        RuntimeEnvironment.setQualifiers(orientation);
        app.controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        StartHarness.frames(10);
    }
}
