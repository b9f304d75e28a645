package app.factory;

/**
 * The task factory the game services are given.
 */
public interface TaskFactory {
}
