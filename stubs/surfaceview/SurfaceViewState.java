// Stand-in for camera-view's SurfaceViewImplementation.SurfaceRequestCallback.
package surfaceview;

public class SurfaceViewState {
    public cameracore.SurfaceOrder request;
    public Object pendingSize;
    public completion.ReleaseSignal releaseSignal;
}
