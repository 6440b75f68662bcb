// Stand-in for CameraX's SurfaceOutput (obtainSurface: getSurface).
package glprocess;

import android.view.Surface;

import java.util.concurrent.Executor;

public class OutputSurface {
    public Surface surface;

    public Surface obtainSurface(Executor executor, Object eventListener) {
        return surface;
    }
}
