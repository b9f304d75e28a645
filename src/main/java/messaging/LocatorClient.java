package messaging;

/**
 * Reaches in-app messaging's services through a locator.
 */
public final class LocatorClient {
    public final Object locator;

    public LocatorClient(Object locator) {
        this.locator = locator;
    }
}
