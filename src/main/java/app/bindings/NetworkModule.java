package app.bindings;

/**
 * The in-app messaging network module: the app's component container (a services.ServiceLocator).
 */
public final class NetworkModule {
    public final Object locator;

    public NetworkModule(Object locator) {
        this.locator = locator;
    }
}
