package config;

/**
 * A configuration ServiceFactory kind 3 makes anew for each caller; no caller reads anything from it.
 */
public final class Configuration {
}
