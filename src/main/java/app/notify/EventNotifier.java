package app.notify;

import java.io.Closeable;

import app.Store;

import events.EventBus;

/**
 * The store host of the game menu: the bus that purchase events go on, and the store session,
 * closed when purchases are restored.
 */
public final class EventNotifier implements Store {
    public final EventBus entitlementId;
    public final Closeable session;

    public EventNotifier(EventBus entitlementId, Closeable session) {
        this.entitlementId = entitlementId;
        this.session = session;
    }
}
