package holder;

/**
 * Holds a value set later.
 */
public final class ValueHolder {
    public Object value;
}
