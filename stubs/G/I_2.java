// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException.
package G;

public class I_2 extends Exception {
}
