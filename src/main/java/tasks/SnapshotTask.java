package tasks;

/**
 * The task a TaskCompletionSource completes (a PendingTask).
 */
public class SnapshotTask extends PendingTask {

    /** addOnCompleteListener under its shrunk name (l). */
    public final SnapshotTask l(CompleteListener listener) {
        addOnCompleteListener(listener);
        return this;
    }
}
