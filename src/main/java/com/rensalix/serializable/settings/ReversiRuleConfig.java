/*
 * Wraps a board dimension and converts it to and from a "rows,columns" custom settings string,
 * which getCustomSettingsString writes and fromCustomSettingsString reads back.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

public class ReversiRuleConfig {
    private final Dimension dimension;

    public ReversiRuleConfig(Dimension dimension) {
        this.dimension = dimension;
    }

    public static ReversiRuleConfig fromCustomSettingsString(String customSettingsString) {
        // Null input and any text that fails to parse give null; only the first two parts are read
        // and any after them are ignored.
        if (customSettingsString == null) {
            return null;
        }
        try {
            final String[] parts = customSettingsString.split(",");
            // For example "8,8" gives an 8 by 8 dimension, while "8,x" throws a number format
            // error that becomes null.
            return new ReversiRuleConfig(Dimension.of(Integer.valueOf(parts[0]), Integer.valueOf(parts[1])));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getCustomSettingsString() {
        return dimension.getNumberOfRows() + "," + dimension.getNumberOfColumns();
    }

    public Dimension getDimension() {
        return dimension;
    }

    public int getSize() {
        return dimension.getSize();
    }

    @Override
    public String toString() {
        return "ReversiRuleConfig{" +
                "dimension=" + dimension +
                '}';
    }
}
