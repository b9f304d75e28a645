package config;

/**
 * In-app messaging's settings source.
 */
public final class ConfigSource {
}
