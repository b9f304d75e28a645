package app;

/**
 * The store host the game menu is given.
 */
public interface Store {
}
