// Stand-in for CameraX camera2's RequestMonitor.RequestCompleteListener (c: its completer).
package B;

public class g_2 {
    public Object c;
}
