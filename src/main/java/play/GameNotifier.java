package play;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.internal.TaskApiCall;

import account.BitUtil;
import app.leaderboard.LeaderboardSource;
import app.ops.SafeRunner;
import app.play.ScoreSubmitTask;
import games.client.LeaderboardsClient;
import games.client.ScoreLoadCall;
import games.data.GamesApi;
import logging.Logger2;
import logging.LoggerFactory;
import notify.Notifier;
import tasks.PendingTask;

/**
 * Submits a leaderboard's new scores to Play Games, each through the safe runner, and reads the
 * player's score there back.
 */
public final class GameNotifier implements Notifier, LeaderboardSource {
    public final Logger2 logger;
    public final Activity activity;
    public final SafeRunner servicesHelper;

    public GameNotifier(LoggerFactory loggerFactory, Activity activity, SafeRunner servicesHelper) {
        this.logger = loggerFactory.getLogger(GameNotifier.class);
        this.activity = activity;
        this.servicesHelper = servicesHelper;
    }

    @Override
    public void submit(String leaderboardId, long score) {
        logger.debug("Submit score %d to leaderboard %s", score, leaderboardId);
        servicesHelper.runSafely(new ScoreSubmitTask(this, leaderboardId, score), "submitScore");
    }

    /** The signed-in player's score on Play Games; null when no one is signed in or none is known. */
    @Override
    public Long lookup(String leaderboardId) {
        GoogleSignInAccount account = BitUtil.getSignedInAccount(activity);
        if (account == null) {
            return null;
        }
        PendingTask task = new LeaderboardsClient(activity, GamesApi.createOptions(account))
                .doRead(TaskApiCall.builder().run(new ScoreLoadCall(leaderboardId)).build());
        return task.isSuccessful() ? (Long) task.getResult() : null;
    }
}
