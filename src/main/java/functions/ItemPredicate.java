package functions;

/**
 * A test of one item.
 */
public interface ItemPredicate {
    boolean matches(Object item);
}
