/*
 * Payload-free event whose getType always returns REMOVE_ADS_PURCHASED.
 */
package events;

public final class RemoveAdsPurchasedEvent implements TypedEvent {
    @Override
    public final EventType getType() {
        return EventType.REMOVE_ADS_PURCHASED;
    }
}
