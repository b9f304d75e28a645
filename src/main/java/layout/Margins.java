package layout;

/**
 * Space kept free at each edge of the world, in world units: the area outside it is left to
 * system bars and cut-outs.
 */
public final class Margins {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Margins(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
