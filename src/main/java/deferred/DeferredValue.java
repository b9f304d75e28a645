package deferred;

/**
 * A value given when asked.
 */
public interface DeferredValue {
    Object get();
}
