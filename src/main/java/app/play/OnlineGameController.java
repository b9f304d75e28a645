/*
 * Answers the game-service calls from local state: high scores and the one saved game are kept in
 * fields of this object. Each lookup for a category goes through LeaderboardKeys first and stops
 * on a category that has no entry. showLeaderboard draws the stored high score onto the game
 * screen's leaderboard page and switches to that page. startQuickMatch starts an online-type game
 * against a simulated opponent, and handleSavedGame stores or returns the saved snapshot. The
 * service reports itself supported yet never signed in.
 */
package app.play;

import app.game.GameInfo;
import app.game.LeaderboardPage;
import app.game.LeaderboardScreenData;
import app.game.screen.GameScreen;
import app.game3.GameCoordinator;
import app.ui.UiFactory;
import java.util.UUID;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import app.match.MatchConfig;
import events.NewOnlineGameEvent;
import app.save.SaveRequest;
import handlers.EventHandler;
import leaderboard.LeaderboardCategory;
import leaderboard.LeaderboardEntry;
import logging.Logger2;
import logging.LoggerFactory;
import app.player.NameHolder;
import app.loader.LoaderB;
import app.util2.AppUtils;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.util.HashMap;
import java.util.Objects;

public final class OnlineGameController implements GameService {

    public final Logger2 log;

    public final LeaderboardKeys leaderboards;

    /**
     * Best score per category, only ever raised; a category with no key reads as 0.
     */
    public final HashMap<LeaderboardCategory, Long> highScores = new HashMap<>();

    public final LoaderB gameProvider;

    public final LoaderB uiProvider;

    public final String playerId;

    /**
     * Single slot: each save overwrites it, even with null, and a load returns whatever it holds.
     */
    public SnapshotContents savedGame;

    /**
     * Both loaders must supply a GameScreen, because their results are cast to it.
     */
    public OnlineGameController(LoggerFactory loggerFactory, LoaderB gameHost, LeaderboardKeys leaderboards
            , LoaderB uiFactory) {
        this.log = loggerFactory.getLogger(OnlineGameController.class);
        this.gameProvider = gameHost;
        this.leaderboards = leaderboards;
        this.playerId = "";
        this.uiProvider = uiFactory;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onStart() {

    }

    @Override
    public boolean isSignedIn() {
        return false;
    }

    @Override
    public void onMessageReceived(String data) {
    }

    @Override
    public void showPlayOnlineScreen() {
        log.debug("Show Play Online Screen");
    }

    @Override
    public void showLeaderboard(LeaderboardCategory category) {
        log.debug("Show leaderboard for category %s", category);
        final LeaderboardEntry entry = (LeaderboardEntry) leaderboards.toEvent().get(category);
        Objects.requireNonNull(entry);
        // The list has exactly one row, the local player with the stored high score, so the table
        // below always gets one line.
        ImmutableList sortedList = ImmutableList.of(new GameInfo(
                playerId,
                String.valueOf(getHighScore(category)),
                playerId));

        String title = entry.name;
        final LeaderboardScreenData data = new LeaderboardScreenData(title
                , sortedList, title);

        // The page may not exist yet; if so, the table fill is skipped and the page switch below
        // is skipped as well.
        final LeaderboardPage page = ((GameScreen) uiProvider.get()).leaderboardPage;
        if (page != null) {
            page.pendingDialog = data;
            page.leaderboardTitle.setText(title);
            final Table table = page.contentTable;
            table.clearChildren();
            UnmodifiableListIterator iterator = sortedList.listIterator(0);
            int i = 0;
            while (iterator.hasNext()) {
                GameInfo info = (GameInfo) iterator.next();
                i++;
                // Rows past the hundredth are dropped.
                if (i > 100) break;
                // Throws NullPointerException on a null row before any label is built for it.
                info.getClass();
                String s = "#" + String.valueOf(1);
                UiFactory ui = page.uiFactory;
                table.add(ui.createLabel(s))
                        .minWidth(100);
                String rightButtonHost = info.name;
                // Names longer than 10 characters are cut to 10 and marked, so a 14-character name
                // becomes its first 10 characters followed by "..".
                if (rightButtonHost.length() > 10) {
                    rightButtonHost = rightButtonHost.substring(0, 10) + "..";
                }
                table.add(ui.createLabel(rightButtonHost))
                        .minWidth(400);
                String s3 = info.score;
                table.add(ui.createLabel(s3))
                        .minWidth(200);
                table.row();
            }
        }
        final GameScreen gameScreen = (GameScreen) uiProvider.get();
        LeaderboardPage lb = gameScreen.leaderboardPage;
        if (lb != null) {
            // The page is shown only when it is not already current, which avoids reopening the
            // page that is on screen.
            if (gameScreen.currentPage() != lb) {
                gameScreen.showPage(lb);
            }
        }
    }

    @Override
    public void submitScore(LeaderboardCategory category, long score) {
        log.debug("Submit new high score %d for category %s", score, category);
        final LeaderboardEntry entry = (LeaderboardEntry) leaderboards.toEvent().get(category);
        // Throws NullPointerException for a category with no leaderboard entry, before any score
        // is stored.
        entry.getClass();
        // Only strict improvements are kept: with 50 stored, a 40 or a 50 leaves it unchanged and
        // a 70 replaces it. With nothing stored the bar is 0, so a score of 0 or less is never
        // saved.
        if (score > getHighScore(category)) {
            highScores.put(category, score);
        }
    }

    @Override
    public long getHighScore(LeaderboardCategory category) {
        final LeaderboardEntry entry = (LeaderboardEntry) leaderboards.toEvent().get(category);
        AppUtils.requireNonNullWithMessage(entry, category.label);
        // A category that has an entry but no submitted score reports 0.
        return highScores.containsKey(category) ? highScores.get(category) : 0;
    }

    @Override
    public void startQuickMatch() {
        log.debug("Quick Match click");
        // Each quick match gets a fresh random match id, which is also passed to the game below.
        final String matchId = UUID.randomUUID().toString();
        final String myId = "MYID";
        final String otherId = "TheirID";
        final NameHolder myself = new NameHolder(myId, "Myself");
        final NameHolder others = new NameHolder(otherId, "SimulatedNetwork");
        // The roster holds the local player first and the simulated opponent second.
        final MatchConfig config = new MatchConfig(matchId, myself
                , ImmutableList.of(new NameHolder(myId, "Myself"), others)
                , null, 0, true);
        GameScreen screen = (GameScreen) gameProvider.get();
        GameCoordinator coordinator = screen.gameSession.coordinator;
        coordinator.logger.debug("Start a new online game with id %s", matchId);
        // The new-game event goes out on the coordinator's bus before the game itself is started.
        coordinator.eventBus.dispatch(new NewOnlineGameEvent(0));
        // The local player takes the first side with the TIME_10 time control.
        screen.startGameWithSettings(TwoPlayerBoardGameSettings
                .online(GameSide.FIRST, TimeConstraints.TIME_10), matchId, config, false);
    }

    @Override
    public void requestQuickMatch() {
        startQuickMatch();
    }

    @Override
    public void showInvitations() {
        log.debug("Show Online Invitations");
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public void handleSavedGame(SaveRequest request) {
        // A load with nothing saved calls no callback at all, so the caller's onLoaded never runs.
        if (request.isLoad) {
            if (savedGame != null) {
                log.debug("Load game with size = %d, title = %s", savedGame.data.length, savedGame.title);
                ((EventHandler) request.onLoaded).handle(savedGame);
            }
        } else {
            // The payload is stored before the null check, so saving null clears an earlier save.
            savedGame = (SnapshotContents) request.payload;
            if (savedGame != null) {
                log.debug("Save game with size = %d, title = %s", savedGame.data.length, savedGame.title);
            }
            // onSaved runs on every save, whether or not the payload was null.
            Runnable run = (Runnable) request.onSaved;
            run.run();
        }
    }
}
