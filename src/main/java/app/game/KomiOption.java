/*
 * Option for choosing komi: getValues and getLabels return parallel arrays, so labels[i] names
 * komis[i] and both must keep the same length and order. The default, 6.5, is at index 1.
 */
package app.game;

import com.rensalix.serializable.settings.WeiqiKomi;

public final class KomiOption
implements OptionSpec {
    public static final WeiqiKomi[] komis;
    public static final String[] labels;

    static {
        komis = new WeiqiKomi[]{WeiqiKomi.KOMI_5_5, WeiqiKomi.KOMI_6_5, WeiqiKomi.KOMI_7_5, WeiqiKomi.KOMI_7, WeiqiKomi.KOMI_8, WeiqiKomi.KOMI_0, WeiqiKomi.KOMI_1_5, WeiqiKomi.KOMI_2_5, WeiqiKomi.KOMI_10_5, WeiqiKomi.KOMI_15_5};
        // These are returned directly, so a caller that writes into them changes them for every
        // user.
        labels = new String[]{"5.5", "6.5", "7.5", "7", "8", "0", "1.5", "2.5", "10.5", "15.5"};
    }

    @Override
    public final Object[] getValues() {
        return komis;
    }

    @Override
    public final String[] getLabels() {
        return labels;
    }

    @Override
    public final String getTitle() {
        return "Komi";
    }

    @Override
    public final Object getDefault() {
        return WeiqiKomi.KOMI_6_5;
    }
}
