// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package G;

public interface T_2 {
    void b(U_2 reader);
}
