package pool;

/**
 * A key that goes back to its pool when no longer needed.
 */
public interface PoolKey {
    void offer();
}
