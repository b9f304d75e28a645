package app.game3;

/**
 * The marker colour as the presenter's factory provides it.
 */
public interface BoardLayout extends MarkerColor {
}
