package app.ops;

import events.EventBus;

/**
 * Holds the event bus that failures are reported to.
 */
public final class ClientHolder {
    public final EventBus client;

    /**
     * Every SafeRunner failure event goes to this bus, and it cannot be replaced later.
     */
    public ClientHolder(EventBus eventBus) {
        this.client = eventBus;
    }
}
