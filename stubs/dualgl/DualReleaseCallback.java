// Stand-in for DualSurfaceProcessor's listener of an input surface's release.
package dualgl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class DualReleaseCallback {
    public DualReleaseCallback(DualTextureProcessor processor, SurfaceTexture texture, Surface surface) {
    }
}
