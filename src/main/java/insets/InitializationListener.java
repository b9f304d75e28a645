package insets;

/**
 * Told when an initialization is done.
 */
public interface InitializationListener {
}
