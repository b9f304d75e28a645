/*
 * Payload-free reset event whose getType always returns NEW_GAME.
 */
package events;

public final class NewGameEvent implements ResetEvent {
    @Override
    public final EventType getType() {
        return EventType.NEW_GAME;
    }
}
