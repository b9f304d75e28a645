package app.geometry;

import app.grid.GridMetrics;
import layout.LayoutSize;

/**
 * Where a board's cells lie: the padding around the grid (metrics) and the size of one cell.
 */
public abstract class LayoutHolder {
    public final GridMetrics metrics;
    public final LayoutSize cellSize;

    protected LayoutHolder(GridMetrics metrics, LayoutSize cellSize) {
        this.metrics = metrics;
        this.cellSize = cellSize;
    }
}
