package app.concurrent;

/**
 * The task runner the widget factory is given.
 */
public interface TaskRunner {
}
