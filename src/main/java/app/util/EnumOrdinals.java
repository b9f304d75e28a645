package app.util;

/**
 * The 0-based position of a constant numbered from 1 (the undo offer's options 1 to 3).
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int of(int code) {
        return code - 1;
    }
}
