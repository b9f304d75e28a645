package app.game;

/**
 * The extra menu parts the board screen is given.
 */
public interface MenuExtras {
}
