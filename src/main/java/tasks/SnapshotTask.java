package tasks;

/**
 * The task a TaskCompletionSource completes (a PendingTask).
 */
public class SnapshotTask extends PendingTask {
}
