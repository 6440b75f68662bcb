// Stand-in for CameraX's DualOpenGlRenderer (initialized flag, GL thread, the two texture names; registerOutput).
package dualgl;

import android.view.Surface;

public class DualRenderer {
    public Object initialized;
    public Object glThread;
    public int primaryTextureName;
    public int secondaryTextureName;

    public void registerOutput(Surface surface) {
    }
}
