/*
 * Pairs a board dimension with a Gomoku rule and converts the pair to and from a comma-separated
 * custom settings string. fromCustomSettingsString reads rows, columns and an optional rule name.
 * getCustomSettingsString always writes all three parts, so its output parses back to an equal
 * object.
 */
package com.rensalix.serializable.settings;

import com.google.common.base.Objects;

import com.rensalix.serializable.tile.Dimension;

import java.util.Arrays;

public class GomokuDimensionConfig {
    private final Dimension dimension;
    private final GomokuRuleConfig ruleConfig;

    public GomokuDimensionConfig(Dimension dimension, GomokuRuleConfig ruleConfig) {
        this.dimension = dimension;
        this.ruleConfig = ruleConfig;
    }

    /**
     * Returns null for null input and for any text that fails to parse.
     */
    public static GomokuDimensionConfig fromCustomSettingsString(String customSettingsString) {
        if (customSettingsString == null) {
            return null;
        }
        try {
            final String[] parts = customSettingsString.split(",");

            GomokuRuleConfig ruleConfig = GomokuRuleConfig.FREE_GOMOKU_5;


            // strings without a rule part keep the default rule
            if (parts.length >= 3) {
                // valueOf needs the exact constant name and throws on any other text, which the
                // catch turns into a null result; parts after the third are ignored.
                ruleConfig = GomokuRuleConfig.valueOf(parts[2]);
            }

            // For example "15,15" gives a 15 by 15 board with FREE_GOMOKU_5, while "15" or "a,15"
            // throws inside the try and yields null.
            return new GomokuDimensionConfig(Dimension.of(Integer.valueOf(parts[0]), Integer.valueOf(parts[1])), ruleConfig);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GomokuDimensionConfig that = (GomokuDimensionConfig) o;
        // Rule configs are enum constants, so an identity comparison is enough; hashCode hashes
        // the same two fields to stay consistent with this.
        return Objects.equal(dimension, that.dimension) &&
                ruleConfig == that.ruleConfig;
    }

    public String getCustomSettingsString() {
        return dimension.getNumberOfRows() + "," + dimension.getNumberOfColumns() + "," + ruleConfig.name();
    }

    public Dimension getDimension() {
        return dimension;
    }

    public GomokuRuleConfig getRuleConfig() {
        return ruleConfig;
    }

    public int getSize() {
        return dimension.getSize();
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{dimension, ruleConfig});
    }

    @Override
    public String toString() {
        return "GomokuDimensionConfig{" +
                "dimension=" + dimension +
                '}';
    }
}
