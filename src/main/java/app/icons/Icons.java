package app.icons;

import app.text.StringTable;

/**
 * Icon glyphs of the icon font, by key number in the {@link StringTable}.
 */
public final class Icons {

    private Icons() {
    }

    public static String get(int key) {
        return StringTable.get(key);
    }
}
