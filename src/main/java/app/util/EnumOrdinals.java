package app.util;

/**
 * The position of an undo-offer option among its labels: the options count down from 3 (3 an ad,
 * 2 sharing, 1 the upgrade, as GameScreen.handleBack picks them) while the labels run from 0
 * ("Watch Ad", "Share with Friends", "Upgrade").
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int of(int code) {
        return 3 - code;
    }
}
