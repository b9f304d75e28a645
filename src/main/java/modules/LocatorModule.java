package modules;

/**
 * The module that provides the service locator and a service handle.
 */
public final class LocatorModule {
    public final Object locator;
    public final Object handle;

    public LocatorModule(Object locator, Object handle) {
        this.locator = locator;
        this.handle = handle;
    }
}
