package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.sittuyin.SittuyinBoardState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import app.game.screen.GameScreen;
import app.play.OnlineGameController;
import app.strings.StringHelper;
import app.ui2.GameInfoPanel;
import text.KeyFormatter;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    static final String SCORE = "com.google.android.gms.games.SCORE";
    static final String SNAPSHOTS = "com.google.android.gms.games.SNAPSHOTS";
    static final String METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";

    /**
     * The game menu's leaderboard button signs the local player in and opens the leaderboard with
     * no score yet; its achievements button opens the achievements.
     */
    @Test
    public void theLeaderboardAndAchievementsButtonsSignInAndOpenTheirScreens() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button(KeyFormatter.key(35)));
        IntentForResult leaderboard = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(9004, leaderboard.requestCode);
        assertEquals(0L, leaderboard.intent.getLongExtra(SCORE, -1));
        assertEquals("Local Player", app.screen.game.gameService.getPlayerId());

        app.tap(app.button(KeyFormatter.key(1)));
        IntentForResult achievements = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(9004, achievements.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", achievements.intent.getAction());
    }

    /**
     * From the start: a one-player game after a move and the computer's answer is saved by Save
     * Game as a new Play Games saved game; after a new game, Load Game lists it, and picking it
     * brings the game back.
     */
    @Test
    public void saveGameAndLoadGameRoundTripAGameThroughPlayGamesSavedGames() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("One Player"));
        app.choose(app.selectBox("★"), "★");
        app.tap(app.button("Play"));
        StartHarness.frames(30);
        SittuyinBoardState board = (SittuyinBoardState) screen.game.gameManager.boardRules.model;
        app.tapCell(3, 7);
        app.tapCell(4, 7);
        for (int i = 0; i < 20 && board.moves.size() < 3; i++) {
            StartHarness.frames(15);
        }
        String played = OnePlayerGameTest.position(board);

        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button("Save Game"));
        IntentForResult save = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(9009, save.requestCode);
        shadowOf(app.activity).receiveResult(save.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_NEW", true));
        StartHarness.frames(30);

        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("Two Player"));
        app.tap(app.button("Play"));
        StartHarness.frames(30);
        assertEquals(OnePlayerGameTest.START, OnePlayerGameTest.position(board));

        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button("Load Game"));
        pick(app, 0);
        StartHarness.frames(60);
        board = (SittuyinBoardState) screen.game.gameManager.boardRules.model;
        assertEquals(played, OnePlayerGameTest.position(board));
    }

    /**
     * Off the Google platforms (here an Android TV) the offline service answers: the online menu,
     * opened as a network game's player panel opens it, starts a quick game against the simulated
     * network; in that game the player panel opens the menu again, whose New Game and Current
     * Games are logged, and whose leaderboard button shows the in-game leaderboard with one row.
     */
    @Test
    public void offTheGooglePlatformsTheOnlineMenuStartsAQuickGameAgainstTheSimulatedNetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        assertTrue(screen.game.gameService instanceof OnlineGameController);
        screen.startGame(screen.networkMode);
        StartHarness.frames(10);
        app.tap(app.button("Quick Game"));
        StartHarness.frames(30);
        assertEquals(GameSettingsType.NETWORK, screen.game.gameSession.game.settings.getType());
        assertEquals("SimulatedNetwork", screen.game.gameManager.playerFactory.getSecondPlayerName());

        app.tap(((GameInfoPanel) screen.game.uiContextHolder.get()).firstSide.content);
        assertSame(screen.networkMode, screen.peekScreen());
        app.tap(app.button("New Game"));
        app.tap(app.button("Current Games"));
        List<String> events = FirebaseAnalytics.getInstance(app.activity).a.eventNames;
        assertTrue(events.containsAll(Arrays.asList("GameServices Play Online", "GameServices Match Invitations")));
        app.tap(app.button(StringHelper.textFor(1)));
        assertSame(screen.leaderboardPage, screen.peekScreen());
        assertEquals(3, screen.leaderboardPage.contentTable.getCells().size);
    }

    /** Answers the saved-games screen as the user's pick of its listed saved game would. */
    static void pick(StartHarness app, int index) {
        IntentForResult screen = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(9009, screen.requestCode);
        ArrayList<SnapshotMetadataEntity> listed = screen.intent.getParcelableArrayListExtra(SNAPSHOTS);
        shadowOf(app.activity).receiveResult(screen.intent, Activity.RESULT_OK,
                new Intent().putExtra(METADATA, listed.get(index)));
    }
}
