package app.callbacks;

/**
 * A component factory that hands out the value it was built with.
 */
public final class Callback {
    public final Object value;
    public final int kind;

    public Callback(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object create(Object container) {
        return value;
    }
}
