package transport;

/**
 * An event to store and send: its name and bytes.
 */
public final class EventRecord {
    public final String name;
    public final byte[] payload;

    public EventRecord(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
