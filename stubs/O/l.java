// Stand-in for CameraX's SurfaceOutputImpl (r0: its close completer).
package O;

public class l {
    public Object r0;
}
