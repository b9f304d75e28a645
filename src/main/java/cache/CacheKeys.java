package cache;

import app.factory.ExecutorFactory;

/**
 * The shared listener factory of the installations controller's factory (its fourth and fifth
 * slots).
 */
public final class CacheKeys {
    private CacheKeys() {
    }

    public static final ExecutorFactory listenerFactory = new ExecutorFactory(2);
}
