package notify;

import leaderboard.LeaderboardEntry;

/**
 * The leaderboard a notifier is built for.
 */
public final class NotifierRequest {
    public final LeaderboardEntry entry;

    public NotifierRequest(LeaderboardEntry entry) {
        this.entry = entry;
    }
}
