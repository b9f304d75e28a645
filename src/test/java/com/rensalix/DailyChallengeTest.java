package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.rensalix.sittuyin.SittuyinBoardState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyChallengeTest {
    /**
     * The reminder's link opens the app on the day's challenge: a game that begins with eight
     * moves drawn by the day, the same on every start that day. The computer's reply to them is
     * its own (a timed search with a random pick), so only the drawn moves are compared.
     */
    @Test
    public void reminderLinkOpensTheDaysChallenge() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("/notifopen/currentchallenge"));
        StartHarness app = new StartHarness(link);
        StartHarness.frames(180);
        SittuyinBoardState board = SaveLoadGameTest.board(app.screen);
        assertTrue(app.screen.game.settingsProvider.getGame().challenge);
        assertEquals("the setup and eight moves", 9, board.moves.size());
        String challenge = board.moves.subList(0, 8).toString();
        app.controller.pause().stop().destroy();

        StartHarness again = new StartHarness(link);
        StartHarness.frames(180);
        assertEquals(challenge, SaveLoadGameTest.board(again.screen).moves.subList(0, 8).toString());
    }
}
