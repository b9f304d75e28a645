package app.prefs;

import java.util.ArrayDeque;

/**
 * A queue of strings saved under one key of shared preferences, joined by a separator.
 */
public final class PrefsWriter {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final Object prefs;
    public final Object key;
    public final Object separator;

    public PrefsWriter(Object prefs, Object key, Object separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
