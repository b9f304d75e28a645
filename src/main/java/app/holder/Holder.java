package app.holder;

/**
 * A value held for later readers.
 */
public class Holder {
    public Object value;

    public Object get() {
        return value;
    }
}
