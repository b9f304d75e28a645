package menu;

/**
 * The menu style the new-game menu is given.
 */
public interface MenuStyle {
}
