package deferred;

/**
 * Gives a value when asked; as a DeferredValue it can be handed to a DeferredHandler.
 */
public interface ValueProvider extends DeferredValue {
}
