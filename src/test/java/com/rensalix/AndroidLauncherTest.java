package com.rensalix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game2.GameApp;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /** The start job: the launcher builds the object graph, the fragment hands GameApp to libGDX, frames render. */
    @Test
    public void launchCreatesTheGameAndRendersFrames() {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        GameApp game = (GameApp) Gdx.app.getApplicationListener();
        assertNotNull("GameApp.create() built the game screen", game.gameScreen);
        long before = Gdx.graphics.getFrameId();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue("frames render", Gdx.graphics.getFrameId() > before);
    }
}
