package app.tasks;

/**
 * The task runner a player provider is given (network games use it).
 */
public interface TaskRunner {
}
