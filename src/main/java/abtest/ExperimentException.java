package abtest;

/**
 * An experiment could not be registered.
 */
public final class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
