package settings;

/**
 * The app's settings as fetched at start-up.
 */
public final class AppSettings {
}
