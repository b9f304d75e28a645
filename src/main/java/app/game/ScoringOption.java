/*
 * Option for choosing the scoring method, with labels paired to methods by index; the default,
 * TERRITORY, is at index 1.
 */
package app.game;

import com.rensalix.serializable.settings.WeiqiRuleConfig;

public final class ScoringOption
implements OptionSpec {
    public static final WeiqiRuleConfig.WeiqiScoringMethod[] methods;
    public static final String[] labels;

    static {
        methods = new WeiqiRuleConfig.WeiqiScoringMethod[]{WeiqiRuleConfig.WeiqiScoringMethod.AREA, WeiqiRuleConfig.WeiqiScoringMethod.TERRITORY};
        // "Chinese" labels AREA and "Japanese" labels TERRITORY; reordering one array without the
        // other mislabels them.
        labels = new String[]{"Chinese", "Japanese"};
    }

    @Override
    public final Object[] getValues() {
        return methods;
    }

    @Override
    public final String[] getLabels() {
        return labels;
    }

    @Override
    public final String getTitle() {
        return "Scoring";
    }

    @Override
    public final Object getDefault() {
        return WeiqiRuleConfig.WeiqiScoringMethod.TERRITORY;
    }
}
