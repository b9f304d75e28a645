package pool;

import app.rank.RankFinder;

import javax.inject.Provider;

/**
 * Factory of RankFinder, which takes no arguments: each get() makes a new one.
 */
public final class PoolDefaults implements Provider {
    public static final PoolDefaults INSTANCE = new PoolDefaults();

    @Override
    public Object get() {
        return new RankFinder();
    }
}
