package app.game;

/**
 * The piece store the theme setting is given (made by the game module).
 */
public final class StateSource {
}
