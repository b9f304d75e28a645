package app.game3;

/**
 * The board factory the game services are given.
 */
public interface BoardFactory {
}
