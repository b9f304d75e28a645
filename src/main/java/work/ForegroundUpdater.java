package work;

/**
 * Updates a foreground worker's notification.
 */
public interface ForegroundUpdater {
}
