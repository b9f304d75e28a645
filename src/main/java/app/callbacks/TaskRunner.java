package app.callbacks;

/**
 * A task runner (the activity holder the share dialog runs on).
 */
public interface TaskRunner {
}
