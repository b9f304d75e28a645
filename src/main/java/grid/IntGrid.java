package grid;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.Arrays;

import cells.CellMath;

/**
 * One int per cell of a dimension, row by row. EMPTY (-1) marks a cell with no value.
 */
public final class IntGrid {
    public static final int EMPTY = -1;

    public final Dimension dimension;
    public final int[] values;

    public IntGrid(Dimension dimension) {
        this.dimension = dimension;
        this.values = new int[dimension.getSize()];
        clear();
    }

    public int valueAt(Cell cell) {
        return values[CellMath.indexOf(cell, dimension)];
    }

    public void set(Cell cell, int value) {
        values[CellMath.indexOf(cell, dimension)] = value;
    }

    public void clear() {
        Arrays.fill(values, EMPTY);
    }
}
