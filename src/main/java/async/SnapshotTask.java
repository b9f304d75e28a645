package async;

import java.util.concurrent.Executor;

/**
 * A task of a background worker: it ends with a result or an exception. A continuation runs on
 * the given executor after this task has ended, and its own task ends with the continuation's
 * result.
 */
public class SnapshotTask {

    /** Work that follows a task. */
    public interface Continuation {
        Object then(SnapshotTask task) throws Exception;
    }

    public Object result;
    public Exception exception;

    public SnapshotTask continueWith(Executor executor, Object continuation) {
        SnapshotTask next = new SnapshotTask();
        executor.execute(() -> {
            try {
                next.result = continuation instanceof Continuation ? ((Continuation) continuation).then(this) : null;
            } catch (Exception e) {
                next.exception = e;
            }
        });
        return next;
    }

    public SnapshotTask continueWithTask(Executor executor, Object continuation) {
        SnapshotTask next = new SnapshotTask();
        executor.execute(() -> {
            try {
                Object inner = continuation instanceof Continuation ? ((Continuation) continuation).then(this) : null;
                if (inner instanceof SnapshotTask) {
                    ((SnapshotTask) inner).continueWith(executor, (Continuation) t -> {
                        next.result = t.result;
                        next.exception = t.exception;
                        return null;
                    });
                } else {
                    next.result = inner;
                }
            } catch (Exception e) {
                next.exception = e;
            }
        });
        return next;
    }
}
