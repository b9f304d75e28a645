/*
 * Static helpers: one builds a mutable HashMap holding one pair, the other copies a map and wraps
 * the copy read-only.
 */
package maps;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Small map builders for field properties.
 */
public final class ProtoMapUtils {
    private ProtoMapUtils() {
    }

    public static HashMap singletonHashMap(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map toUnmodifiableMap(Map map) {
        // Because it copies first, later changes to the argument do not show through.
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
