/*
 * Contract for a sized image store keyed by CacheKey: lookup, insert with size, removal, clearing
 * and trimming.
 */
package memorycache;

import java.util.Map;

import image.Image;

public interface CacheStore
{
    CacheValue get(CacheKey key);

    void set(CacheKey key, Image image, Map extras, long size);

    void clear();

    void trimToSize(long maxSize);

    long size();

    boolean remove(CacheKey key);
}
