package app.leaderboard;

/**
 * Answers the player's current score on a leaderboard, or null when it is not known.
 */
public interface LeaderboardSource {
    Long lookup(String leaderboardId);
}
