package R2;

/**
 * Accepts a value.
 */
public interface q_2 {
    void accept(Object value);
}
