package L2;

/**
 * A test of one value.
 */
public interface f_2 {
    boolean matches(Object value);
}
