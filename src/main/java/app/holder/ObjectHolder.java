package app.holder;

/**
 * Holds an object.
 */
public final class ObjectHolder {
    public Object value;
}
