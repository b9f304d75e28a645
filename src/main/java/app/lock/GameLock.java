package app.lock;

/**
 * Whether the current game may not be rolled back (locked), and whether it was changed by an
 * undo since it was last saved (changed).
 */
public final class GameLock {
    public boolean locked;
    public boolean changed;

    public boolean isLocked() {
        return locked;
    }
}
