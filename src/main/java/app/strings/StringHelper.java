package app.strings;

import app.text.StringTable;

/**
 * Button texts by key number, and joining names.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** The entry for the key number in the {@link StringTable}. */
    public static String textFor(int key) {
        return StringTable.get(key);
    }

    /** The three parts joined, e.g. "background_" + name + ".jpg". */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }
}
