package metrics;

/**
 * How many slot buttons fit along one side of a grid.
 */
public final class Scale {
    public final int count;

    public Scale(int count) {
        this.count = count;
    }
}
