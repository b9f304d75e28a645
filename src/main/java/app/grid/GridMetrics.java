package app.grid;

/**
 * Padding around a board grid, in cells: paddingRows above and below together, paddingColumns
 * left and right together. Half of each lies on either side of the grid.
 */
public class GridMetrics {
    public final float paddingRows;
    public final float paddingColumns;

    public GridMetrics(float paddingRows, float paddingColumns) {
        this.paddingRows = paddingRows;
        this.paddingColumns = paddingColumns;
    }
}
