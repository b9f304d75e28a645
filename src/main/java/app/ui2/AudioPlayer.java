package app.ui2;

/**
 * The board view loader a GameContext is given.
 */
public interface AudioPlayer {
}
