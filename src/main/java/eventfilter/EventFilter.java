package eventfilter;

/**
 * A test of one value (test); as a predicates.EventFilter, matches asks test.
 */
public interface EventFilter extends predicates.EventFilter {
    boolean test(Object value);

    @Override
    default boolean matches(Object value) {
        return test(value);
    }
}
