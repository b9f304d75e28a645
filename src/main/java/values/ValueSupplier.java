package values;

/**
 * Supplies a value each time it is asked, such as a style or a colour of the current theme.
 */
public interface ValueSupplier {
    Object get();
}
