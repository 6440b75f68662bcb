// Stand-in for CameraX's SurfaceOutput.Event (a close request for one output).
package cameracore;

public class SurfaceOutputEvent {
    public final glprocess.OutputSurface output;

    public SurfaceOutputEvent(glprocess.OutputSurface output) {
        this.output = output;
    }
}
