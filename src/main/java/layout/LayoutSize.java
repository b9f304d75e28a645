package layout;

/**
 * A width and height in world units, the size a screen or widget lays itself out for.
 */
public final class LayoutSize {
    public final float width;
    public final float height;

    public LayoutSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "LayoutSize(" + width + ", " + height + ")";
    }
}
