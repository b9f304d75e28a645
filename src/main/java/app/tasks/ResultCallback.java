package app.tasks;

/**
 * Told the result of a task that succeeded.
 */
public interface ResultCallback {
    void onResult(Object result);
}
