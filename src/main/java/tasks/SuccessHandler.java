package tasks;

/**
 * Continues a successful task with a new one.
 */
public interface SuccessHandler {
    SnapshotTask toLoadResult(Object result);
}
