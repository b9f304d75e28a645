package eventfilter;

/**
 * A test of one value.
 */
public interface EventFilter {
    boolean test(Object value);
}
