/*
 * Holds a final index that the no-argument constructor sets to zero, so it is always zero.
 */
package app.game;

public final class IndexHolder {
    public final int index;

    public IndexHolder() {
        index = 0;
    }
}
