/*
 * Stores key-value pairs in insertion order as two lists that share indices, so entry i is keys[i]
 * with values[i]. Lookups scan keys with equals, so each access is linear in size.
 */
package collections;

import java.util.ArrayList;

/**
 * A small map kept in two parallel lists, addressed by key or by index.
 */
public class PackedMap {
    /**
     * Index i here always pairs with index i in values; each add or removal changes both lists
     * together.
     */
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();

    public int size() {
        return keys.size();
    }

    public Object get(Object key) {
        int index = keys.indexOf(key);
        // A missing key and a key mapped to null both give null.
        return index >= 0 ? values.get(index) : null;
    }

    public Object put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            // An existing key keeps its position; only its value is replaced and the old one
            // returned.
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public void putAllFrom(PackedMap map) {
        for (int i = 0; i < map.size(); i++) {
            put(map.keys.get(i), map.values.get(i));
        }
    }

    public Object removeAt(int index) {
        // Removing shifts every later entry down one index in both lists.
        keys.remove(index);
        return values.remove(index);
    }

    public Object setValueAt(int index, Object value) {
        return values.set(index, value);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    /** The sum of each entry's key hash xor value hash, as for a java.util.Map. */
    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < keys.size(); i++) {
            Object key = keys.get(i);
            Object value = values.get(i);
            result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PackedMap) || ((PackedMap) other).size() != size()) {
            return false;
        }
        PackedMap map = (PackedMap) other;
        for (int i = 0; i < keys.size(); i++) {
            if (!java.util.Objects.equals(values.get(i), map.get(keys.get(i)))) {
                return false;
            }
        }
        return true;
    }
}
