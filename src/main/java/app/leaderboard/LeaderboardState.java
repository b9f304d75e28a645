package app.leaderboard;

import leaderboard.LeaderboardCategory;
import leaderboard.LeaderboardEntry;
import notify.Notifier;

/**
 * The player's high scores on one leaderboard: the best score made on this device and the best
 * one the games service reported.
 */
public final class LeaderboardState {
    public final LeaderboardCategory category;
    public final LeaderboardEntry info;
    public final Notifier notifier;
    /** Where the remote high score is read from; none when null. */
    public LeaderboardSource source;
    public long localHighScore;
    public long remoteHighScore;

    public LeaderboardState(LeaderboardCategory category, LeaderboardEntry info, Notifier notifier) {
        this.category = category;
        this.info = info;
        this.notifier = notifier;
    }

    /** A score read from the remote source. */
    public void update(long score) {
        remoteHighScore = Math.max(remoteHighScore, score);
    }

    /** A score made on this device: a new best is kept and submitted to the games service. */
    public void updateScore(long score) {
        if (score <= localHighScore) {
            return;
        }
        localHighScore = score;
        notifier.submit(info.leaderboardId, score);
    }
}
