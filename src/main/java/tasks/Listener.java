package tasks;

/**
 * Continues a completed task.
 */
public interface Listener {
    Object then(Task task);
}
