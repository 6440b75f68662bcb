// Stand-in for CameraX's DefaultSurfaceProcessor; the stand-in renders no frames.
package glprocess;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class TextureProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public glexec.GlThreadExecutor glExecutor = new glexec.GlThreadExecutor();
    public GlRenderer renderer = new GlRenderer();
    public final Map outputs = new HashMap();
    public int inputCount;
    public Handler glHandler;

    /**
     * CameraX's DefaultSurfaceProcessor renders each new frame to its outputs here.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
    }
}
