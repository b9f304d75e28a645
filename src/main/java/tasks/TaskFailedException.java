package tasks;

/**
 * A task failed with the given exception.
 */
public final class TaskFailedException extends RuntimeException {
    public TaskFailedException(Exception cause) {
        super(cause);
    }
}
