// Stand-in for Okio's FileSystem.SYSTEM and its temporary directory (LazySupplier kind 23).
package files;

import java.io.File;

public final class FileSystemDefaults {
    public static final LocalFileSystem system = new LocalFileSystem();
    public static final FilePath baseDirectory = new FilePath(new File(System.getProperty("java.io.tmpdir")));
}
