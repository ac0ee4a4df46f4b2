/*
 * Exercises LruCache with room for two entries. After a and b are put, reading a makes b the least
 * recently used, so putting c evicts b. The listener then receives exactly b=2, b reads null
 * afterwards and two values remain.
 */
package si.dradatro.flobeey.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class LruCacheTest {

	@Test
	void theLeastRecentlyUsedEntryBeyondTheSizeIsEvictedAndReported() {
		LruCache<String, Integer> cache = new LruCache<String, Integer>(2);
		List<String> evicted = new ArrayList<String>();
		cache.setListener((key, value) -> evicted.add(key + "=" + value));
		cache.put("a", 1);
		cache.put("b", 2);
		cache.get("a");
		cache.put("c", 3);
		assertNull(cache.get("b"));
		assertEquals(List.of("b=2"), evicted);
		assertEquals(2, cache.getValues().size());
	}
}
