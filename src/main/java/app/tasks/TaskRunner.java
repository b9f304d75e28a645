package app.tasks;

/**
 * Runs submitted work.
 */
public interface TaskRunner {
    void submit(Runnable task);
}
