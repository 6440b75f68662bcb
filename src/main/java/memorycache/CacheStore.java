package memorycache;

import java.util.Map;

import image.Image;

/**
 * SynchronizedMemoryCache calls clear, size, remove and trimToSize on this only while holding its
 * lock.
 */
public interface CacheStore
{
    CacheValue get(CacheKey p1);

    void set(CacheKey p1, Image p2, Map p3, long p4);

    void clear();

    void trimToSize(long p1);

    long size();

    boolean remove(CacheKey p1);
}
