package tasks;

/**
 * Continues a completed task with a result.
 */
public interface TaskCallback {
    Object then(PendingTask task);
}
