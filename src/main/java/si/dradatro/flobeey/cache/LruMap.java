/*
 * Access-ordered LinkedHashMap trimmed by LinkedHashMap's own put path, which calls
 * removeEldestEntry after each insertion, where the eldest is the least recently accessed entry.
 */
package si.dradatro.flobeey.cache;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap<K, V> extends LinkedHashMap<K, V> {
	private LruCache<K, V> owner;
	private int maxEntries;

	LruMap(LruCache<K, V> owner, int initialCapacity, float loadFactor, boolean accessOrder, int maxEntries) {
		super(initialCapacity, loadFactor, accessOrder);
		this.owner = owner;
		this.maxEntries = maxEntries;
	}

	// Drops the eldest entry once the size exceeds maxEntries, notifying the owner's listener
	@Override public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		// Example: with maxEntries 3, the fourth put leaves size 4, so the eldest is removed and
		// size returns to 3.
		boolean remove = size() > this.maxEntries;
		if (remove && this.owner.listener != null) {
			this.owner.listener.onEvict(eldest.getKey(), eldest.getValue());
		}
		return remove;
	}
}
