package predicates;

/**
 * A test of one value: an event on the bus (ConditionalListener) or a move (MoveSelector).
 */
public interface EventFilter {
    boolean matches(Object value);
}
