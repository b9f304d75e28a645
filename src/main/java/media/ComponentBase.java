package media;

/**
 * Turns a service binder into its interface.
 */
public interface ComponentBase {
    Object asInterface(Object binder);
}
