// Stand-in for CameraX's SurfaceEdge.SettableSurface (p: its completer).
package O;

public class j_2 {
    public Object p;
}
