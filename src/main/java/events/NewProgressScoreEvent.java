/*
 * Immutable event holding a score and a total score as longs, and its type is always
 * NEW_PROGRESS_SCORE. No relation between the two values is enforced.
 */
package events;

public final class NewProgressScoreEvent implements TypedEvent {
    public final long score;
    public final long totalScore;

    public NewProgressScoreEvent(long score, long totalScore) {
        this.score = score;
        this.totalScore = totalScore;
    }

    @Override
    public final EventType getType() {
        return EventType.NEW_PROGRESS_SCORE;
    }
}
