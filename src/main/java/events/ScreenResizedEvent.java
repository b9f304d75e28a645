/*
 * Payload-free event whose getType always returns SCREEN_RESIZED.
 */
package events;

public final class ScreenResizedEvent implements TypedEvent {
    @Override
    public final EventType getType() {
        return EventType.SCREEN_RESIZED;
    }
}
