package tasks;

/**
 * Marks a class that R8 gave a task-result callback; the classes that carry it share no method.
 */
public interface ResultCallback {
}
