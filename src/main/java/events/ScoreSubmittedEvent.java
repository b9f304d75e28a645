/*
 * Immutable event holding a leaderboard category and a long timestamp, and its type is always
 * SCORE_SUBMITTED. The category is kept in the field named submission, and neither value is
 * validated.
 */
package events;

import leaderboard.LeaderboardCategory;

public final class ScoreSubmittedEvent implements TypedEvent {
    public final LeaderboardCategory submission;
    public final long timestamp;

    public ScoreSubmittedEvent(LeaderboardCategory leaderboardCategory, long timestamp) {
        this.submission = leaderboardCategory;
        this.timestamp = timestamp;
    }

    @Override
    public final EventType getType() {
        return EventType.SCORE_SUBMITTED;
    }
}
