package R2;

/**
 * A function of one value.
 */
public interface m_2 {
    Object apply(Object value);
}
