// Stand-in for CameraX's Preview.SurfaceProvider.
package cameracore;

public interface SurfaceRequestHandler {
    void handleSurfaceRequest(SurfaceOrder request);
}
