package layout;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;

import app.geometry.LayoutHolder;
import app.grid.GridMetrics;
import cells.CellMath;

/**
 * Two uses of one shape. new TileLayout(dimension) is a table with one slot per cell (values is
 * an ArrayList, row by row) for the actors standing on the cells. new TileLayout(layout,
 * dimension, padding, size) places the cells of the dimension in a board of the given size:
 * values and cellSize are the size of one cell, getPosition the centre of a cell. Row 0 is at
 * the bottom and column 0 at the left; half of the padding lies on each side of the grid.
 */
public final class TileLayout extends LayoutHolder {
    public static final int CELLS = 0;

    public final Object dimension;
    public final Object values;
    public final int layout;
    /** The size of one cell, as the board views read it. */
    public final LayoutSize size;
    public final LayoutSize tileSize;

    public TileLayout(Dimension dimension) {
        super(null, null);
        this.dimension = dimension;
        ArrayList slots = new ArrayList(dimension.getSize());
        for (int i = 0; i < dimension.getSize(); i++) {
            slots.add(null);
        }
        this.values = slots;
        this.layout = CELLS;
        this.size = null;
        this.tileSize = null;
    }

    public TileLayout(int layout, Dimension dimension, GridMetrics padding, LayoutSize size) {
        super(padding, new LayoutSize(
                size.width / (dimension.getNumberOfColumns() + padding.paddingColumns),
                size.height / (dimension.getNumberOfRows() + padding.paddingRows)));
        this.dimension = dimension;
        this.layout = layout;
        this.values = cellSize;
        this.size = cellSize;
        this.tileSize = cellSize;
    }

    public Object get(Cell cell) {
        return ((ArrayList) values).get(CellMath.indexOf(cell, (Dimension) dimension));
    }

    public Object getActor(Cell cell) {
        return get(cell);
    }

    public void setActor(Cell cell, Object actor) {
        ((ArrayList) values).set(CellMath.indexOf(cell, (Dimension) dimension), actor);
    }

    public CellPosition getPosition(Cell cell) {
        float x = (metrics.paddingColumns / 2 + cell.getColumn() + 0.5f) * cellSize.width;
        float y = (metrics.paddingRows / 2 + cell.getRow() + 0.5f) * cellSize.height;
        return new CellPosition(x, y);
    }

    public CellPosition positionOf(Cell cell) {
        return getPosition(cell);
    }
}
