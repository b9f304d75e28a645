package locale;

import app.text.StringTable;

/**
 * Texts by key number, from the one string table.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String getString(int key) {
        return StringTable.get(key);
    }
}
