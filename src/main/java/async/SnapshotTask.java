package async;

import java.util.ArrayList;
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
    private boolean complete;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    /** Ends the task and runs what waited for it. */
    public void complete(Object result, Exception exception) {
        ArrayList<Runnable> ready;
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            complete = true;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : ready) {
            runnable.run();
        }
    }

    private void whenComplete(Runnable runnable) {
        synchronized (this) {
            if (!complete) {
                waiting.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public SnapshotTask continueWith(Executor executor, Object continuation) {
        SnapshotTask next = new SnapshotTask();
        whenComplete(() -> executor.execute(() -> {
            Object value;
            try {
                value = continuation instanceof Continuation ? ((Continuation) continuation).then(this) : null;
            } catch (Exception e) {
                next.complete(null, e);
                return;
            }
            next.complete(value, null);
        }));
        return next;
    }

    public SnapshotTask continueWithTask(Executor executor, Object continuation) {
        SnapshotTask next = new SnapshotTask();
        SnapshotTask outer = continueWith(executor, continuation);
        outer.whenComplete(() -> {
            if (outer.result instanceof SnapshotTask) {
                SnapshotTask inner = (SnapshotTask) outer.result;
                inner.whenComplete(() -> next.complete(inner.result, inner.exception));
            } else {
                next.complete(outer.result, outer.exception);
            }
        });
        return next;
    }
}
