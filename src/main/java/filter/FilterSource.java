package filter;

/**
 * A function of one value.
 */
public interface FilterSource {
    Object apply(Object value);
}
