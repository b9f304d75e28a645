package app.runtime;

/**
 * The module that provides the app's activity lifecycle events.
 */
public final class LifecycleModule {
}
