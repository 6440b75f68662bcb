/*
 * Puts a CacheStore and a WeakMemoryCache behind one private lock, so each operation is atomic
 * across both. clear and remove act on both stores, with clear also resetting the weak cache's
 * counter and contents; size and trim touch only the CacheStore.
 */
package memorycache;

public final class SynchronizedMemoryCache
{
    public final CacheStore cache;
    public final WeakMemoryCache map;
    public final Object lock;

    public SynchronizedMemoryCache(final CacheStore cache, final WeakMemoryCache map) {
        this.cache = cache;
        this.map = map;
        this.lock = new Object();
    }

    public final void clear() {
        synchronized (this.lock) {
            this.cache.clear();
            final WeakMemoryCache holder = this.map;
            holder.counter = 0;
            holder.contents.clear();
        }
    }

    public final long size() {
        synchronized (this.lock) {
            return this.cache.size();
        }
    }

    public final void remove(final CacheKey key) {
        synchronized (this.lock) {
            this.cache.remove(key);
            final WeakMemoryCache holder = this.map;
            if (holder.contents.remove(key) != null) {
            }
        }
    }

    public final void trim(final long size) {
        synchronized (this.lock) {
            this.cache.trimToSize(size);
        }
    }
}
