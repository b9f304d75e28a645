/*
 * Pairs an int move with an int value that starts at 0.
 */
package search;

import java.util.Objects;

public final class ExtMove {
    public int move;
    public int value;

    public ExtMove(int move) {
        this.move = move;
        this.value = 0;
    }

    @Override
    public final String toString() {
        return "ExtMove{move=" + this.move + ", value=" + this.value + "}";
    }

    @Override
    public final int hashCode() {
        // Hash and equals both use move alone, so two instances that differ only in value are
        // equal and hash alike.
        return Objects.hash(new Object[]{this.move});
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ExtMove.class != other.getClass()) {
            return false;
        }
        ExtMove extMove = (ExtMove) other;
        return this.move == extMove.move;
    }
}
