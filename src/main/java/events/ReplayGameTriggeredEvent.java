/*
 * Payload-free event whose getType always returns REPLAY_GAME_TRIGGERED.
 */
package events;

public final class ReplayGameTriggeredEvent implements TypedEvent {
    @Override
    public final EventType getType() {
        return EventType.REPLAY_GAME_TRIGGERED;
    }
}
