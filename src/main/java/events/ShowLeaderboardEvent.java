/*
 * Immutable event holding a LeaderboardCategory rather than an id string, and its type is always
 * SHOW_LEADERBOARD.
 */
package events;

import leaderboard.LeaderboardCategory;

public final class ShowLeaderboardEvent implements TypedEvent {
    public final LeaderboardCategory leaderboard;

    public ShowLeaderboardEvent(LeaderboardCategory leaderboardCategory) {
        this.leaderboard = leaderboardCategory;
    }

    @Override
    public final EventType getType() {
        return EventType.SHOW_LEADERBOARD;
    }
}
