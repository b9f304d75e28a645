package app.play;

/**
 * Holds the service object another part reaches through it.
 */
public final class ServiceRef {
    public final Object target;

    public ServiceRef(Object target) {
        this.target = target;
    }
}
