package ui;

/**
 * Told when a consent form is dismissed.
 */
public interface InitializationListener {
    void onDismissed(Object error);
}
