package play;

import android.app.Activity;

import app.ops.SafeRunner;
import app.play.ScoreSubmitTask;
import logging.Logger2;
import logging.LoggerFactory;
import notify.Notifier;

/**
 * Submits a leaderboard's new scores to Play Games, each through the safe runner.
 */
public final class GameNotifier implements Notifier {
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
}
