package functional;

/**
 * A function of one value.
 */
public interface LegalMoveSupplier {
    Object apply(Object value);
}
