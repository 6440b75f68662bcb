// Stands in for the image loader's strong memory cache: least recently used first out, bounded by total size.
package memorycache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import image.Image;

public final class StrongCacheStore implements CacheStore {
    private final LinkedHashMap<CacheKey, CacheSnapshot> entries = new LinkedHashMap<>(16, 0.75f, true);
    private final long maxSize;
    private long size;

    public StrongCacheStore(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public CacheValue get(CacheKey key) {
        CacheSnapshot snapshot = entries.get(key);
        return snapshot == null ? null : new CacheValue(snapshot.image, snapshot.extras);
    }

    @Override
    public void set(CacheKey key, Image image, Map extras, long size) {
        remove(key);
        // An image larger than the cap is simply dropped here, unlike the image loader's strong
        // cache, which passes it on to its weak cache.
        if (size > maxSize) return;
        entries.put(key, new CacheSnapshot(image, extras, size));
        this.size += size;
        trimToSize(maxSize);
    }

    @Override
    public void clear() {
        trimToSize(-1);
    }

    @Override
    public void trimToSize(long maxSize) {
        // Evicted entries are discarded outright, whereas the image loader's strong cache hands
        // each one to its weak cache.
        Iterator<CacheSnapshot> it = entries.values().iterator();
        while (size > maxSize && it.hasNext()) {
            size -= it.next().size;
            it.remove();
        }
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public boolean remove(CacheKey key) {
        CacheSnapshot snapshot = entries.remove(key);
        if (snapshot != null) size -= snapshot.size;
        return snapshot != null;
    }
}
