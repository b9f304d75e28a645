package helpers;

/**
 * Accepts a value.
 */
public interface Callback {
    void accept(Object value);
}
