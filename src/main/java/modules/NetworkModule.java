package modules;

/**
 * In-app messaging's network settings module.
 */
public final class NetworkModule {
}
