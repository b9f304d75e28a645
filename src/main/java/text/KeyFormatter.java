package text;

import app.text.StringTable;

/**
 * Looks up button labels by key number in the {@link StringTable}, and small string and layout
 * helpers.
 */
public final class KeyFormatter {

    private KeyFormatter() {
    }

    /** The entry for the key number. */
    public static String key(int key) {
        return StringTable.get(key);
    }

    /** The entry for the key number, as the setup and board screens call it. */
    public static String format(int key) {
        return StringTable.get(key);
    }

    /** The entry for the currently selected item of a list of selectable entries. */
    public static String selectionKey(int index) {
        return StringTable.selection(index);
    }

    /** Appends the two parts to the builder and returns the text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** The three parts joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** concat under the name the games log tags use. */
    public static String format(String first, String second, String third) {
        return concat(first, second, third);
    }

    /**
     * Where a widget of the given size goes so that it is centred on the given point, moved by
     * lift: the centre less size / divisor, plus lift.
     */
    public static float offsetFor(float size, int divisor, float center, float lift) {
        return center - size / divisor + lift;
    }
}
