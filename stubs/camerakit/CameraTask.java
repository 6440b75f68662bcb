// Stand-in for an R8-merged CameraX lambda (an output's event listener).
package camerakit;

public class CameraTask {
    public CameraTask(int kind, Object processor, Object output) {
    }
}
