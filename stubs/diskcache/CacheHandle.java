// Stand-in for the image loader's disk-cache holder (LazySupplier kind 23).
package diskcache;

public final class CacheHandle {
    public final SizedDiskCache cache;

    public CacheHandle(SizedDiskCache cache) {
        this.cache = cache;
    }
}
