package flush;

import transport.TransportHandle;

/**
 * Forces stored events of a transport out.
 */
public final class EventFlusher {
    public final TransportHandle transport;

    public EventFlusher(TransportHandle transport) {
        this.transport = transport;
    }
}
