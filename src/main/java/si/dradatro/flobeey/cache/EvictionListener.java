/*
 * Callback receiving the key and value of each entry LruMap evicts.
 */
package si.dradatro.flobeey.cache;

public interface EvictionListener<K, V> {
	void onEvict(K key, V value);
}
