package tasks;

/**
 * Marks a class that R8 gave a task continuation; the classes that carry it share no method.
 */
public interface TaskContinuation {
}
