package game.base;

/**
 * Holds a reference that is set later.
 */
public final class RefHolder {
    public Object ref;
}
