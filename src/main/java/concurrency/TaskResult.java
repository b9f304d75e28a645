package concurrency;

import tasks.TaskCompletionSource;

/**
 * A task settled with a value or a failure.
 */
public final class TaskResult {
    public final TaskCompletionSource source = new TaskCompletionSource();

    public void complete(Object value) {
        source.trySetResult(value);
    }

    public void fail(Exception error) {
        source.trySetException(error);
    }
}
