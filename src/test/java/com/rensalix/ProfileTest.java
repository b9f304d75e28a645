package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.ProfilePage;
import app.game.screen.GameScreen;
import text.KeyFormatter;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The player comes back to an autosaved game against the grandmaster whose clock has run out,
     * and wins on time: the rating grows by the level (6). The game menu's profile shows the rank
     * that rating gives (Specialist, up to 20), the experience towards it, the coins and the
     * version. The player is signed in to Play Games (the account kept on the device), which keeps
     * the rating: after the activity is destroyed and started again, the profile shows it again.
     */
    @Test
    public void profileShowsTheRankTheRatingGivesExperienceCoinsAndVersion() throws IOException {
        Application context = RuntimeEnvironment.getApplication();
        String game = "{\"gameSettings\":{\"type\":\"ONE_PLAYER\",\"humanSide\":\"FIRST\",\"difficulty\":\"GRANDMASTER\","
                + "\"timeConstraints\":\"TIME_10\"},\"timeProfile\":{\"timeLeftPlayer1Sec\":600,\"timeLeftPlayer2Sec\":0},"
                + "\"dimension\":{\"numberOfRows\":8,\"numberOfColumns\":8},\"moves\":[],\"gameId\":\"won\"}";
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "autosave"))) {
            out.write(game.getBytes("UTF-8"));
        }
        context.getSharedPreferences("gameCoin", Activity.MODE_PRIVATE).edit().putInt("coin_balance", 35).commit();
        context.getSharedPreferences("com.google.android.gms.signin", Activity.MODE_PRIVATE).edit()
                .putString("id", "local_player").commit();
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(240);
        assertTrue("won on time", screen.game.gameStatus.isOver());

        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button(KeyFormatter.key(38)));
        ProfilePage profile = screen.profileScreen;
        assertSame(profile, screen.peekScreen());
        assertEquals("Specialist", profile.pupilLabel.getText().toString());
        assertEquals("6 / 20", profile.expLabel.getText().toString());
        assertEquals(30f, profile.expBar.getValue(), 0.01f);
        assertEquals("35 \u8353", profile.balanceLabel.getText().toString());
        assertEquals("2700", profile.versionLabel.getText().toString());
        app.controller.pause().stop().destroy();

        // The next start has no autosaved game to win again.
        assertTrue(new File(context.getFilesDir(), "autosave").delete());
        StartHarness again = new StartHarness();
        StartHarness.frames(180);
        again.tap(again.button(KeyFormatter.format(8)));
        again.tap(again.button(KeyFormatter.key(38)));
        assertEquals("Specialist", again.screen.profileScreen.pupilLabel.getText().toString());
        assertEquals("6 / 20", again.screen.profileScreen.expLabel.getText().toString());
    }
}
