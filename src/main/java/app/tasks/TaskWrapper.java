package app.tasks;

/**
 * Wraps a task holder.
 */
public final class TaskWrapper {
    public final TaskHolder holder;

    public TaskWrapper(TaskHolder holder) {
        this.holder = holder;
    }
}
