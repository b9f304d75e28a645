package eventstore;

/**
 * A function over a cursor's rows.
 */
public interface RowFunction {
    Object apply(Object cursor);
}
