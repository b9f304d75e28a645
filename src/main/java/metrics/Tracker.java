package metrics;

/**
 * A usage tracker a component bundle may carry.
 */
public interface Tracker {
}
