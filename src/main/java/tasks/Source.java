package tasks;

/**
 * Continues a completed task, and is told of a success.
 */
public interface Source {
    Object then(Task task);

    void onSuccess(Object result);
}
