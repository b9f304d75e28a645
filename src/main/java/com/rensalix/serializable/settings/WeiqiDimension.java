package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

/**
 * Board sizes of Weiqi (Go).
 */
public enum WeiqiDimension {
    DIMENSION_4(4),
    DIMENSION_5(5),
    DIMENSION_7(7),
    DIMENSION_9(9),
    DIMENSION_13(13),
    DIMENSION_15(15),
    DIMENSION_19(19);

    public final int size;

    WeiqiDimension(int size) {
        this.size = size;
    }

    public Dimension toDimension() {
        return Dimension.of(size, size);
    }

    /** The size of the dimension, or null when it is not a Weiqi board. */
    public static WeiqiDimension fromDimension(Dimension dimension) {
        for (WeiqiDimension value : values()) {
            if (value.toDimension().equals(dimension)) {
                return value;
            }
        }
        return null;
    }
}
