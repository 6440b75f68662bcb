// Stand-in for CameraX's SurfaceRequest (resolution, primary; addCancelListener, provideSurface).
package cameracore;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class SurfaceOrder {
    public Size resolution;
    public boolean primary;
    public Runnable cancelListener;
    public Surface surface;

    public void addCancelListener(Executor executor, Runnable listener) {
        cancelListener = listener;
    }

    /**
     * Never calls resultListener, which CameraX calls with a result.
     */
    public void provideSurface(Surface surface, Executor executor, Object resultListener) {
        this.surface = surface;
    }
}
