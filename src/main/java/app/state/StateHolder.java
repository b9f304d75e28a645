package app.state;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A state store and whether collection is enabled.
 */
public final class StateHolder {
    public StateStore store;
    public AtomicBoolean enabled;
}
