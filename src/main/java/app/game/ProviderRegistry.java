/*
 * Keeps one list of entries that its methods fill and read in different ways. The FluentIterable
 * constructor adds ThemeItem objects, addKeyValue adds "key=value" strings, and findProvider reads
 * the entries as HandlerEntry records. The mode value only changes toString.
 */
package app.game;

import java.util.Iterator;
import com.google.common.collect.FluentIterable;
import app.handler.TypeHandler;
import app.registry.HandlerEntry;

import java.util.ArrayList;

public final class ProviderRegistry {

    public final ArrayList entries;

    public final int mode;

    /**
     * Every branch creates the same kind of empty list, so mode matters only to toString later.
     */
    public ProviderRegistry(int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                entries = new ArrayList<>();
                return;
            case 3:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
        }

    }

    public ProviderRegistry(FluentIterable themes) {
        // Mode 0 is used, so toString falls back to Object's default form instead of listing the
        // themes.
        this(0);

        Iterator iterator = themes.iterator();
        while (iterator.hasNext()) {
            entries.add((ThemeItem) iterator.next());
        }
    }

    @Override
    public String toString() {
        // Only mode 1 prints the entries. Every other mode gives Object's class-and-hash string.
        switch (mode) {

            case 1:
                return entries.toString();
            case 0:
                break;
            default:
                break;
        }

        return super.toString();
    }

    /**
     * Appends a "key=value" entry.
     */
    public void addKeyValue(Object value, String key) {

        // Adds the value's string form after the key, e.g. key "size" and value 3 give "size=3".
        entries.add(key + "=" + value);
    }

    /**
     * Scans the entries in order and returns the handler of the first one whose type is the given
     * class or a supertype of it. It returns null when no entry matches. Every entry must be a
     * HandlerEntry, or the cast throws. Order decides ties: an entry for Object placed first would
     * match every class.
     */
    public synchronized TypeHandler findProvider(Class type) {

        TypeHandler ret = null;
        HandlerEntry tuple;

        int len = entries.size();

        for (int i = 0; i < len; i++) {
            tuple = (HandlerEntry) entries.get(i);
            if (tuple.type.isAssignableFrom(type)) {
                ret = tuple.handler;
                break;
            }
        }

        return ret;
    }
}
