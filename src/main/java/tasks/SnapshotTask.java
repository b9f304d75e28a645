package tasks;

/**
 * The task a TaskCompletionSource completes (a CompletableTask).
 */
public class SnapshotTask extends CompletableTask {
}
