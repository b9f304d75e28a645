package games.client;

/**
 * The settings a Games client is made with; all clients use the defaults.
 */
public final class Settings {
    public static final Settings DEFAULT_SETTINGS = new Settings();
}
