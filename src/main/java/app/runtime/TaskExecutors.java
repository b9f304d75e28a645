package app.runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's background executors.
 */
public final class TaskExecutors {
    /** Runs blocking work (file and network) off the render and main threads. */
    public final Executor ioExecutor = Executors.newCachedThreadPool();
}
