package app.util;

import collections.PackedHashMap;
import collections.PackedMap;

/**
 * A map whose hashCode is cached upon calling. Note that all mutating operations
 * must invalidate the cached hash code in this class, such as {@link #put},
 * {@link #clear} and so on.
 */
public final class HashCodeCachingMap extends PackedHashMap {
	/**
	 * Zero marks the hash as not computed yet, so a map whose real hash is zero recomputes it on
	 * every call.
	 */
	public int cachedHashCode;

	@Override public void clear() {
		cachedHashCode = 0;
		super.clear();
	}

	@Override public int hashCode() {
		if (cachedHashCode == 0) {
			cachedHashCode = super.hashCode();
		}
		return cachedHashCode;
	}

	@Override public void putAllFrom(PackedMap map) {
		cachedHashCode = 0;
		super.putAllFrom(map);
	}

	@Override public Object removeAt(int index) {
		cachedHashCode = 0;
		return super.removeAt(index);
	}

	@Override public Object setValueAt(int index, Object value) {
		cachedHashCode = 0;
		return super.setValueAt(index, value);
	}

	@Override public Object put(Object key, Object value) {
		// Reset before delegating so the next hashCode call recomputes.
		cachedHashCode = 0;
		return super.put(key, value);
	}
}
