package app.game;

/**
 * The widget factory the board layout is given.
 */
public interface WidgetFactory {
}
