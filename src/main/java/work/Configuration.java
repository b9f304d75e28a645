package work;

/**
 * Background work's settings.
 */
public final class Configuration {
}
