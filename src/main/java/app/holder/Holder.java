package app.holder;

/**
 * A value held for later readers.
 */
public class Holder extends holder.ValueHolder {

    public Object get() {
        return value;
    }
}
