package app.game3;

/**
 * The turn handler the game services are given.
 */
public interface TurnHandler {
}
