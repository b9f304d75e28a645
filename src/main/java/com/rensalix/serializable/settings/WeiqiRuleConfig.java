/*
 * Holds Go rule settings, namely a board dimension, a scoring method and a komi value, and
 * converts them to and from a custom settings string of the form rows,columns,method,komi.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

public class WeiqiRuleConfig {
    /**
     * Used by the two-argument constructor when no komi is given.
     */
    private static final double STANDARD_KOMI = 6.5;

    private final Dimension dimension;
    private final WeiqiScoringMethod scoringMethod;
    private final double komi;


    public WeiqiRuleConfig(Dimension dimension, WeiqiScoringMethod scoringMethod) {
        this(dimension, scoringMethod, STANDARD_KOMI);
    }

    public WeiqiRuleConfig(Dimension dimension, WeiqiScoringMethod scoringMethod, double komi) {
        this.dimension = dimension;
        this.scoringMethod = scoringMethod;
        this.komi = komi;
    }

    public static WeiqiRuleConfig fromCustomSettingsString(String customSettingsString) {
        if (customSettingsString == null) {
            return null;
        }
        try {
            // All four parts are required: "19,19,AREA" throws an index error and returns null
            // rather than falling back to STANDARD_KOMI, while "19,19,AREA,6.5" parses fully.
            final String[] parts = customSettingsString.split(",");
            return new WeiqiRuleConfig(
                    Dimension.of(Integer.valueOf(parts[0]), Integer.valueOf(parts[1])),
                    WeiqiScoringMethod.valueOf(parts[2]),
                    Double.valueOf(parts[3])
            );
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getCustomSettingsString() {
        // Double concatenation writes 6.5 as "6.5" and 7 as "7.0", and Double.valueOf reads both
        // back, so the output parses to the same values.
        return dimension.getNumberOfRows() + "," +
                dimension.getNumberOfColumns() + "," +
                scoringMethod.name() + "," + komi;
    }

    public Dimension getDimension() {
        return dimension;
    }

    public double getKomi() {
        return komi;
    }

    public WeiqiScoringMethod getScoringMethod() {
        return scoringMethod;
    }

    public int getSize() {
        return dimension.getSize();
    }

    @Override
    public String toString() {
        return "WeiqiRuleConfig{" +
                "dimension=" + dimension +
                '}';
    }

    /**
     * Parsing uses valueOf, so the settings string must hold one of these exact names, AREA or
     * TERRITORY.
     */
    public enum WeiqiScoringMethod {
        AREA,
        TERRITORY
    }
}
