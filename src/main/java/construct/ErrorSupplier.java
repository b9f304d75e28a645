package construct;

/**
 * Makes a new empty collection or map.
 */
public interface ErrorSupplier {
    Object createCollection();
}
