package deferred;

/**
 * Receives a deferred value.
 */
public interface DeferredHandler {
    void supply(DeferredValue deferred);
}
