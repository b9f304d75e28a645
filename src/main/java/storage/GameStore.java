package storage;

/**
 * A game store a component bundle may carry.
 */
public interface GameStore {
}
