package tasks;

import exec.TaskExecutor;

/**
 * The executor task listeners run on by default: the main thread.
 */
public final class TaskDefaults {
    public static final TaskExecutor EXECUTOR = new TaskExecutor();

    private TaskDefaults() {
    }
}
