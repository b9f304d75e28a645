package session;

import arrays.ArrayPool;

/**
 * A read buffer of a given size, taken from an array pool.
 */
public final class GameSession {
    public final ArrayPool pool;
    public final byte[] buffer;

    public GameSession(ArrayPool pool, int size) {
        this.pool = pool;
        this.buffer = pool.get(size);
    }
}
