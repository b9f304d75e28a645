package concurrent;

import java.util.concurrent.Executor;

/**
 * An executor with the kind of work it runs (ServiceFactory kind 6 gives each one its own
 * single-thread executor); no caller reads anything from it yet.
 */
public final class ExecutorTask {
    public final Executor executor;
    public final int kind;

    public ExecutorTask(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }
}
