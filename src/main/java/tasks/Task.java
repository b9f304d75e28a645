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
}
