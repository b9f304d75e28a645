package app.game;

/**
 * The menu style the game screen's new-game menu factory provides.
 */
public interface MenuStyle extends menu.MenuStyle {
}
