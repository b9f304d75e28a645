package app.state;

/**
 * Told of dispatched state changes (kind 0: collection settings).
 */
public final class StateCallback {
    public final int kind;
    public Object last;

    public StateCallback(int kind) {
        this.kind = kind;
    }

    public void onEvent(Object event) {
        last = event;
    }
}
