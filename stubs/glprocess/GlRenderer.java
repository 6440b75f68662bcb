// Stand-in for CameraX's OpenGlRenderer (initialized flag, GL thread, texture name; registerOutput).
package glprocess;

import android.view.Surface;

public class GlRenderer {
    public Object initialized;
    public Object glThread;
    public int textureName;

    public void registerOutput(Surface surface) {
    }
}
