// Stand-in for CameraX's ImageReaderProxy (n: acquireLatestImage).
package G;

public interface U_2 {
    AutoCloseable n();
}
