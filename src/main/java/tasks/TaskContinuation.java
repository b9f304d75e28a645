package tasks;

/**
 * Marks a class that continues tasks.
 */
public interface TaskContinuation {
}
