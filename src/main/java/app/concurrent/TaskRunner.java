package app.concurrent;

import java.util.concurrent.Executor;

/**
 * Runs submitted work on its executor (the context module's task runner, which the UI factory is
 * given).
 */
public final class TaskRunner implements app.tasks.TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void submit(Runnable task) {
        executor.execute(task);
    }
}
