package app.tasks;

import java.util.concurrent.Executor;

import app.lookup.LookupTables;

/**
 * Runs submitted work on its executor; keeps the connection lookup and the pending work.
 */
public final class TaskScheduler implements TaskRunner {
    public final Executor executor;
    public LookupTables tables;
    public Object pending;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void submit(Runnable task) {
        executor.execute(task);
    }
}
