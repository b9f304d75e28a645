package tasks;

/**
 * A Play services task: whether it is complete and successful, its result or its exception.
 * PendingTask holds the state; SnapshotTask is the one a TaskCompletionSource makes.
 */
public abstract class Task {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    /** Tells the callback the result once the task succeeds. */
    public abstract Task addResultCallback(app.tasks.ResultCallback callback);

    /** Tells the listener the result once the task succeeds. */
    public abstract Task addResultCallback(Source listener);
}
