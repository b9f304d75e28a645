package app.tasks;

/**
 * The runner its tasks are submitted to.
 */
public final class TaskHolder {
    public final TaskRunner runner;

    public TaskHolder(TaskRunner runner) {
        this.runner = runner;
    }
}
