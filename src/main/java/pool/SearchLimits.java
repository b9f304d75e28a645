package pool;

/**
 * Holds a resource and hands it out.
 */
public final class SearchLimits {
    public final Object resource;

    public SearchLimits(Object resource) {
        this.resource = resource;
    }

    public Object get() {
        return resource;
    }
}
