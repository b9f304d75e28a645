package tasks;

/**
 * The task a TaskCompletionSource completes (a CompletableTask).
 */
public class SnapshotTask extends CompletableTask {

    /** addOnCompleteListener under its shrunk name (l). */
    public final SnapshotTask l(CompleteListener listener) {
        addOnCompleteListener(listener);
        return this;
    }
}
