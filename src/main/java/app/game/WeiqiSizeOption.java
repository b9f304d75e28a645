/*
 * Option for choosing the board size of the weiqi game, with labels paired to dimensions by index.
 * The default, 13x13, is at index 1.
 */
package app.game;

import com.rensalix.serializable.settings.WeiqiDimension;

public final class WeiqiSizeOption
implements OptionSpec {
    public static final WeiqiDimension[] dimensions;
    public static final String[] labels;

    static {
        // The order is not by size: 4, 5 and 7 follow 19, and the labels keep that same order.
        dimensions = new WeiqiDimension[]{WeiqiDimension.DIMENSION_9, WeiqiDimension.DIMENSION_13, WeiqiDimension.DIMENSION_15, WeiqiDimension.DIMENSION_19, WeiqiDimension.DIMENSION_4, WeiqiDimension.DIMENSION_5, WeiqiDimension.DIMENSION_7};
        labels = new String[]{"9x9", "13x13", "15x15", "19x19", "4x4", "5x5", "7x7"};
    }

    @Override
    public final Object[] getValues() {
        return dimensions;
    }

    @Override
    public final String[] getLabels() {
        return labels;
    }

    @Override
    public final String getTitle() {
        return "Board Size";
    }

    @Override
    public final Object getDefault() {
        return WeiqiDimension.DIMENSION_13;
    }
}
