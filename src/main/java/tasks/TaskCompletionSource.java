/*
 * Wraps one SnapshotTask so outside code can complete it. The set methods throw if the task
 * already has an outcome; the try methods report that with false instead.
 */
package tasks;

/**
 * Completes its task from outside.
 */
public class TaskCompletionSource {
    public final SnapshotTask task = new SnapshotTask();

    public void setResult(Object result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.trySetException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    public boolean trySetException(Exception exception) {
        return task.trySetException(exception);
    }
}
