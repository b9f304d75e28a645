package app.factory;

/**
 * The user preferences the app is given (the service bundle).
 */
public interface UserPreferences {
}
