package payloads;

/**
 * An event's bytes, its priority and its product.
 */
public final class EventPayload {
    public final byte[] bytes;
    public final Priority priority;
    public final Object product;

    public EventPayload(byte[] bytes, Priority priority, Object product) {
        this.bytes = bytes;
        this.priority = priority;
        this.product = product;
    }
}
