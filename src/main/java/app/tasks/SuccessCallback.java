package app.tasks;

import tasks.Task;

/**
 * Told when a task completes, successfully or not.
 */
public interface SuccessCallback {
    void onComplete(Task task);
}
