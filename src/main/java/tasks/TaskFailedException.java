package tasks;

/**
 * A task failed with the given exception.
 */
public final class TaskFailedException extends Exception {
    public TaskFailedException(Exception cause) {
        super(cause);
    }
}
