package app.stats;

/**
 * A stats recorder (the platform the share link is for).
 */
public interface StatsRecorder {
}
