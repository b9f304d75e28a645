package leaderboard;

import notify.Notifier;
import notify.NotifierRequest;

/**
 * Builds the notifier that submits a leaderboard's scores to the games service.
 */
public interface LeaderboardBuilder {
    Notifier create(NotifierRequest request);
}
