package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

/**
 * Grid sizes of Sudoku.
 */
public enum SudokuDimension {
    DIMENSION_4(4),
    DIMENSION_9(9);

    public final int size;

    SudokuDimension(int size) {
        this.size = size;
    }

    /** The grid as custom settings ("rows,cols"). */
    public LinesDimensionConfig toConfig() {
        return new LinesDimensionConfig(Dimension.of(size, size));
    }
}
