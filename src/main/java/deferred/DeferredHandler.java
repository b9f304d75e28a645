package deferred;

/**
 * Receives a deferred value once it is available; handle is the same for a value provider.
 */
public interface DeferredHandler {
    void supply(DeferredValue deferred);

    default void handle(ValueProvider provider) {
        supply(provider);
    }
}
