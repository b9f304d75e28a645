package settings;

/**
 * In-app messaging's default settings.
 */
public final class SettingsDefaults {
}
