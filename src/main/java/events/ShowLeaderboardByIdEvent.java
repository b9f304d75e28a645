/*
 * Immutable event holding a leaderboard id string, and its type is always SHOW_LEADERBOARD_BY_ID.
 * The id is not checked for null or emptiness.
 */
package events;

public final class ShowLeaderboardByIdEvent implements TypedEvent {
    public final String leaderboardId;

    public ShowLeaderboardByIdEvent(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public final EventType getType() {
        return EventType.SHOW_LEADERBOARD_BY_ID;
    }
}
