package config;

/**
 * A module of three executors (in-app messaging's), also the type a saved-game conflict is held
 * under.
 */
public final class ServiceConfig {
    public final Object primaryExecutor;
    public final Object secondaryExecutor;
    public final Object tertiaryExecutor;

    public ServiceConfig(Object primaryExecutor, Object secondaryExecutor, Object tertiaryExecutor) {
        this.primaryExecutor = primaryExecutor;
        this.secondaryExecutor = secondaryExecutor;
        this.tertiaryExecutor = tertiaryExecutor;
    }
}
