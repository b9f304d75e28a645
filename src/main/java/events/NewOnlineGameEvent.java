/*
 * Immutable event carrying one integer game id, and its type is always NEW_ONLINE_GAME.
 */
package events;

public final class NewOnlineGameEvent implements TypedEvent {
    public final int gameId;

    public NewOnlineGameEvent(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public final EventType getType() {
        return EventType.NEW_ONLINE_GAME;
    }
}
