package app.text;

/**
 * The one table from key number to entry (labels and icon glyphs of buttons). The entries of the
 * first commit are not part of the source; each key stands for itself here, so what shows is the
 * key's number, e.g. "#4".
 */
public final class StringTable {

    private StringTable() {
    }

    /** The entry for the key number. */
    public static String get(int key) {
        return "#" + key;
    }

    /** The entry for the given index of a list of selectable entries, e.g. "#s0". */
    public static String selection(int index) {
        return "#s" + index;
    }
}
