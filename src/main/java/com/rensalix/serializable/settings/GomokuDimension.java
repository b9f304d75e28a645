package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

/**
 * Board sizes of Gomoku.
 */
public enum GomokuDimension {
    DIMENSION_9(9),
    DIMENSION_11(11),
    DIMENSION_13(13),
    DIMENSION_15(15);

    public final int size;

    GomokuDimension(int size) {
        this.size = size;
    }

    /** The square board of this size. */
    public Dimension toDimension() {
        return Dimension.of(size, size);
    }
}
