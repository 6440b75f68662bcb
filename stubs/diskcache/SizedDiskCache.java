// Stand-in for the image loader's size-bounded disk cache (LazySupplier kind 23): its settings only.
package diskcache;

import files.FilePath;
import files.LocalFileSystem;

import kotlin.coroutines.CoroutineContext;

public final class SizedDiskCache {
    public final FilePath directory;
    public final long maxSize;

    public SizedDiskCache(LocalFileSystem fileSystem, FilePath directory, CoroutineContext context, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
