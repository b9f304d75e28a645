package app.state;

/**
 * A store of state that trackers read.
 */
public interface StateStore {
}
