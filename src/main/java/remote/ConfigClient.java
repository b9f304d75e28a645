package remote;

import java.util.concurrent.Executor;

import tasks.PendingTask;
import tasks.TaskCompletionSource;

/**
 * Remote config's client: its fetched and active value caches, and its executor.
 */
public final class ConfigClient {
    public final Cache fetchedCache = new Cache();
    public final Cache activeCache = new Cache();
    public final Executor executor;

    public ConfigClient(Executor executor) {
        this.executor = executor;
    }

    /** Values kept on this device; loading gives them in a completed task. */
    public static final class Cache {
        public Object values;

        public PendingTask load() {
            TaskCompletionSource source = new TaskCompletionSource();
            source.setResult(values);
            return source.task;
        }
    }
}
