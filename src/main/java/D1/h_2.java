package D1;

/**
 * Told of a value once it is known.
 */
public interface h_2 {
    void b(Object value);
}
