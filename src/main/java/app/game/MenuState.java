package app.game;

/**
 * The menu state the board screen is given.
 */
public interface MenuState {
}
