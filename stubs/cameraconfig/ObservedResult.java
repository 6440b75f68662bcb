// Stand-in for CameraX's LiveDataObservable.Result.
package cameraconfig;

public class ObservedResult {
    public Object value;
}
