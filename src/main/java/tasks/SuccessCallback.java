package tasks;

/**
 * Continues a successful result with a new task.
 */
public interface SuccessCallback {
    SnapshotTask next(Object value);
}
