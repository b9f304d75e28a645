package gamesave;

/**
 * Receives a loaded saved game.
 */
public interface EventHandler {
    void handle(Object savedGame);
}
