package app.registry;

import app.handler.TypeHandler;

/**
 * A type and the handler registered for it.
 */
public final class HandlerEntry {
    public final Class type;
    public final TypeHandler handler;

    public HandlerEntry(Class type, TypeHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
