package handlers;

/**
 * Receives one value: an event that passed its filter, or a loaded saved game.
 */
public interface EventHandler {
    void handle(Object value);
}
