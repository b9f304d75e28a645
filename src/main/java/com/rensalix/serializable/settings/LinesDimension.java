package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

/**
 * Board sizes of Lines.
 */
public enum LinesDimension {
    DIMENSION_8(8),
    DIMENSION_9(9),
    DIMENSION_10(10),
    DIMENSION_11(11),
    DIMENSION_12(12);

    public final int size;

    LinesDimension(int size) {
        this.size = size;
    }

    /** The square board of this size. */
    public Dimension toDimension() {
        return Dimension.of(size, size);
    }
}
