package crashcore;

import java.util.concurrent.Executor;

import tasks.TaskCompletionSource;

/**
 * Crash report sending: a task that waits for the app settings, and the pending result.
 */
public final class CrashController {
    public final PendingWork pendingTask = new PendingWork();
    public final PendingResult pendingResult = new PendingResult();
    public boolean prepared;

    public static void prepare(CrashController controller) {
        controller.prepared = true;
    }

    /** Work that continues on an executor once released. */
    public static final class PendingWork {
        public Executor executor;
        public Object value;

        public void continueOn(Object value, Executor executor) {
            this.value = value;
            this.executor = executor;
        }
    }

    /** A result completed once. */
    public static final class PendingResult {
        public final TaskCompletionSource source = new TaskCompletionSource();

        public void complete(Object value) {
            source.trySetResult(value);
        }
    }
}
