// Stand-in for Okio's FileSystem (LazySupplier kind 23): the local file system.
package files;

public final class LocalFileSystem {
}
