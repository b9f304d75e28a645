package app.flags;

/**
 * A context of elements that can be folded from an initial value.
 */
public interface Flag {
    Object fold(Object initial, FlagCombiner operation);
}
