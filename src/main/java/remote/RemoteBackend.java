package remote;

import backend.EventBackend;

import transport.EventRecord;

/**
 * A backend reached over the network; it prepares each event before it is stored.
 */
public class RemoteBackend implements EventBackend {
    public EventRecord prepare(EventRecord event) {
        return event;
    }
}
