package app.state;

/**
 * Tracks the state of a store.
 */
public final class StateTracker {
    public final StateStore store;

    public StateTracker(StateStore store) {
        this.store = store;
    }
}
