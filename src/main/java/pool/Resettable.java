package pool;

/**
 * Empties a pooled object before it is reused.
 */
public interface Resettable {
    void reset(Object object);
}
