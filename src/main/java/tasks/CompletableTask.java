package tasks;

import java.util.concurrent.Executor;

/**
 * A task that can be continued: the continuation runs on an executor once it completes, and its
 * result completes the task returned.
 */
public class CompletableTask extends PendingTask {
    public final SnapshotTask continueWith(Executor executor, TaskContinuation continuation) {
        TaskCompletionSource next = new TaskCompletionSource();
        addOnCompleteListener(task -> executor.execute(() -> {
            try {
                next.trySetResult(continuation.then(task));
            } catch (Exception e) {
                next.trySetException(e);
            }
        }));
        return next.task;
    }
}
