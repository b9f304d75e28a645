package boardgame;

/**
 * A game that a controller drives; BoardGame is the one implementation.
 */
public interface Game {
}
