/*
 * Tests the cache's key and value types and a SynchronizedMemoryCache built over a
 * StrongCacheStore and a WeakMemoryCache. The first test pins content equality, and that keys and
 * values keep their own extras instead of following the caller's map. The second test drives trim,
 * remove and clear through the synchronized cache, then reads both stores directly to see which
 * maps each call reached.
 */
package memorycache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import image.Image;

import org.junit.Test;

public class MemoryCacheTest {
    private final Image image = new Image() {
    };

    @Test
    public void keysAndValuesCompareByContentAndKeepTheirOwnExtras() {
        Map<String, String> extras = new HashMap<>();
        extras.put("size", "100");
        CacheKey key = new CacheKey(extras, "url");
        CacheValue value = new CacheValue(image, extras);
        // Changing the caller's map after construction must not reach the key or the value: both
        // still equal copies built with size=100.
        extras.put("size", "200");
        CacheKey same = new CacheKey(Collections.singletonMap("size", "100"), "url");
        assertEquals(same, key);
        assertEquals(same.hashCode(), key.hashCode());
        assertNotEquals(new CacheKey(extras, "url"), key);
        assertEquals("Key(key=url, extras={size=100})", key.toString());
        assertThrows(UnsupportedOperationException.class, () -> key.extras.clear());
        assertEquals(new CacheValue(image, Collections.singletonMap("size", "100")), value);
        assertNotEquals(new CacheValue(new Image() {
        }, value.extras), value);
    }

    @Test
    public void clearRemoveAndTrimReachTheRightMaps() {
        StrongCacheStore strong = new StrongCacheStore(100);
        WeakMemoryCache weak = new WeakMemoryCache();
        SynchronizedMemoryCache cache = new SynchronizedMemoryCache(strong, weak);
        CacheKey a = new CacheKey(Collections.emptyMap(), "a");
        CacheKey b = new CacheKey(Collections.emptyMap(), "b");
        strong.set(a, image, Collections.emptyMap(), 30);
        strong.set(b, image, Collections.emptyMap(), 40);
        weak.contents.put(a, "weak a");
        weak.contents.put(b, "weak b");
        weak.counter = 5;
        assertEquals(70, cache.size());

        // The sizes are 30 + 40 = 70, so trimming to 40 must evict a, the entry set first, and
        // leave b's 40. The weak map still keeps both entries.
        cache.trim(40);
        assertNull(strong.get(a));
        assertEquals(40, cache.size());
        assertEquals(2, weak.contents.size());

        // Removing b empties the strong store and drops only b from the weak map.
        cache.remove(b);
        assertEquals(0, cache.size());
        assertEquals(Collections.singleton(a), weak.contents.keySet());

        strong.set(a, image, Collections.emptyMap(), 10);
        cache.clear();
        assertEquals(0, cache.size());
        assertTrue(weak.contents.isEmpty());
        assertEquals(0, weak.counter);
    }
}
