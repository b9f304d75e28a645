package prefs;

/**
 * The computer player's settings its move strategy keeps (made empty, ServiceFactory 8).
 */
public final class Preferences2 {
}
