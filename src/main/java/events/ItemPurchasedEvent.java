/*
 * Immutable event holding an item id and a quantity, and its type is always ITEM_PURCHASED. The
 * quantity is stored without range checks.
 */
package events;

public final class ItemPurchasedEvent implements TypedEvent {
    public final String itemId;
    public final int quantity;

    public ItemPurchasedEvent(String itemId, int quantity) {
        this.itemId = itemId;
        this.quantity = quantity;
    }

    @Override
    public final EventType getType() {
        return EventType.ITEM_PURCHASED;
    }
}
