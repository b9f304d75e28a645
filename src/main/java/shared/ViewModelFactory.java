package shared;

/**
 * Gives a value when asked.
 */
public interface ViewModelFactory {
    Object get();
}
