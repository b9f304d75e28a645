package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

/**
 * Board sizes of Reversi.
 */
public enum ReversiDimension {
    DIMENSION_6(6),
    DIMENSION_8(8),
    DIMENSION_10(10);

    public final int size;

    ReversiDimension(int size) {
        this.size = size;
    }

    /** The square board of this size. */
    public Dimension toDimension() {
        return Dimension.of(size, size);
    }
}
