package pool;

/**
 * An entry that a pool hands out and takes back.
 */
public final class PoolEntry {
    public Object value;
}
