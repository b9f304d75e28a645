package com.rensalix.serializable.settings;

/**
 * Komi values of Weiqi (Go): the points White gets for moving second.
 */
public enum WeiqiKomi {
    KOMI_0(0),
    KOMI_1_5(1.5),
    KOMI_2_5(2.5),
    KOMI_5_5(5.5),
    KOMI_6_5(6.5),
    KOMI_7(7),
    KOMI_7_5(7.5),
    KOMI_8(8),
    KOMI_10_5(10.5),
    KOMI_15_5(15.5);

    public final double komi;

    WeiqiKomi(double komi) {
        this.komi = komi;
    }

    public double getKomi() {
        return komi;
    }

    /** The komi of the value, or null when it is not one of these. */
    public static WeiqiKomi fromValue(double value) {
        for (WeiqiKomi komi : values()) {
            if (komi.komi == value) {
                return komi;
            }
        }
        return null;
    }
}
