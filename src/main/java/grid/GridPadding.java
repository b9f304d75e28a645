package grid;

import app.grid.GridMetrics;

/**
 * Grid padding read by rows and columns (BoardLayout adds them to the board's spans).
 */
public class GridPadding extends GridMetrics {
    public final float rows;
    public final float columns;

    public GridPadding(float rows, float columns) {
        super(rows, columns);
        this.rows = rows;
        this.columns = columns;
    }
}
