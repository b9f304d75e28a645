package com.rensalix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start of the app (README, "Start"): launches AndroidLauncher under Robolectric, runs some
 * seconds of frames on the main looper (start.seconds, 5 by default) with the app's log on the
 * console, and exits. Not a test of its own: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        long frames = Long.getLong("start.seconds", 5L) * 60;
        for (long i = 0; i < frames; i++) {
            // libGDX's timers run on the wall clock: each frame takes its 16 ms of real time too.
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        controller.pause().stop().destroy();
    }
}
