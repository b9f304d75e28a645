package boardconfig;

/**
 * The board's sound source a GameContext is given (the game module's board source).
 */
public interface Sounds {
}
