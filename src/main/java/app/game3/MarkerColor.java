package app.game3;

/**
 * The marker colour the board presenter is given.
 */
public interface MarkerColor {
}
