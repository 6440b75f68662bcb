// Stand-in for CameraX's DualSurfaceProcessor; the stand-in renders no frames.
package dualgl;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class DualTextureProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public glexec.GlThreadExecutor glExecutor = new glexec.GlThreadExecutor();
    public DualRenderer renderer = new DualRenderer();
    public final Map outputs = new HashMap();
    public int inputCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public Handler glHandler;

    /**
     * CameraX's processor instead renders each frame to its registered outputs.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
    }
}
