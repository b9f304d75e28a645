package R2;

/**
 * A function of one value.
 */
public interface CallbackResult<T> {
    Object apply(T value);
}
