// Stand-in for camera-view's PreviewView (v0: its SurfaceProvider).
package androidx.camera.view;

public class PreviewView {
    public cameracore.SurfaceRequestHandler v0;
}
