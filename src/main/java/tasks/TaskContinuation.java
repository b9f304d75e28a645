package tasks;

/**
 * Continues a completed task with a result.
 */
public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
