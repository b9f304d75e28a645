package leaderboard;

import notify.Notifier;
import notify.NotifierRequest;

/**
 * Builds the local notifier of a leaderboard.
 */
public interface LeaderboardRef {
    Notifier create(NotifierRequest request);
}
