// Stand-in for Okio's Path, named by the image loader's disk-cache supplier (LazySupplier kind 23).
package files;

import java.io.File;

public final class FilePath {
    private final File file;

    public FilePath(File file) {
        this.file = file;
    }

    public FilePath resolve(String child) {
        return new FilePath(new File(file, child));
    }

    public File toFile() {
        return file;
    }
}
