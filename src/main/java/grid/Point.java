package grid;

/**
 * A point on the board plane, in cells; Dimension's edge tests take it.
 */
public final class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
