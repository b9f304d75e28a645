/*
 * Payload-free event whose getType always returns CONTROLLER_CONNECTED_EVENT.
 */
package events;

public final class ControllerConnectedEvent implements TypedEvent {
    @Override
    public final EventType getType() {
        return EventType.CONTROLLER_CONNECTED_EVENT;
    }
}
