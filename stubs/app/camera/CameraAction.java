// Stand-in for the QR scanner overlay's close action (a Kotlin () -> Unit).
package app.camera;

public interface CameraAction {
    void invoke();
}
