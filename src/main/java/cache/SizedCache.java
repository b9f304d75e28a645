package cache;

/**
 * A hash table of size entries (a power of two), made on first use by the factory. An entry is
 * found by the low bits of its key; the caller compares the key it stored.
 */
public final class SizedCache {
    public final int size;
    public final Object entries;
    public final Object factory;

    public SizedCache(int size, Object factory) {
        this.size = size;
        this.entries = new Object[size];
        this.factory = factory;
    }
}
