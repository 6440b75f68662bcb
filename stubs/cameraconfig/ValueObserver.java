// Stand-in for CameraX's Observable.Observer (onNewValue: onNewData).
package cameraconfig;

public interface ValueObserver {
    void onNewValue(Object value);
}
