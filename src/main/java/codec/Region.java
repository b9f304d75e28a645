package codec;

/**
 * A cache key.
 */
public final class Region {
    public final String key;

    public Region(String key) {
        this.key = key;
    }
}
