package app.version;

/**
 * The app version the profile page is given.
 */
public interface VersionInfo {
}
