package settings;

/**
 * The game catalog the new-game menu and the board editor are given.
 */
public interface SettingsHost {
}
