package components;

import deferred.DeferredHandler;
import deferred.ValueProvider;

/**
 * A value whose provider is set once, later; the handler waiting for it is told then.
 */
public final class DeferredValue {
    public static final ValueProvider EMPTY = () -> null;
    public volatile ValueProvider delegate = EMPTY;
    public DeferredHandler handler;

    public DeferredValue(DeferredHandler handler) {
        this.handler = handler;
    }
}
