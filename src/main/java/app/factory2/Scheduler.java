package app.factory2;

/**
 * The event transport's scheduler.
 */
public interface Scheduler {
}
