package layout;

/**
 * A point in a board's local coordinates, e.g. the centre of a cell or where a touch landed.
 */
public final class CellPosition {
    public final float x;
    public final float y;

    public CellPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
