// Stand-in for DefaultSurfaceProcessor's listener of the input surface's release.
package glprocess;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class InputReleaseCallback {
    public InputReleaseCallback(TextureProcessor processor, cameracore.SurfaceOrder request, SurfaceTexture texture, Surface surface) {
    }
}
