package notify;

/**
 * Receives a new score for one leaderboard.
 */
public interface Notifier {
    void submit(String leaderboardId, long score);
}
