package supply;

/**
 * Gives a value when asked (an actor, an action), so it can be looked up late.
 */
public interface ValueProvider {
    Object get();
}
