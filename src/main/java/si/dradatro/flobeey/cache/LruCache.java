/*
 * Size-bounded cache backed by an access-ordered LruMap, so get refreshes an entry's recency and
 * put may evict the least recently used one.
 */
package si.dradatro.flobeey.cache;

import java.util.Collection;
import java.util.Map;

public final class LruCache<K, V> {
	private Map<K, V> map;
	/**
	 * Package-visible so LruMap can reach it; null means evictions go unreported.
	 */
	EvictionListener<K, V> listener;

	public LruCache(int maxSize) {
		this.map = new LruMap<K, V>(this, 16, 0.75f, true, maxSize);
	}

	public final V get(K key) {
		return this.map.get(key);
	}

	public final Collection<V> getValues() {
		return this.map.values();
	}

	public final void put(K key, V value) {
		this.map.put(key, value);
	}

	public final void setListener(EvictionListener<K, V> listener) {
		this.listener = listener;
	}
}
