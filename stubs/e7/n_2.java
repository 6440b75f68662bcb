// Stand-in for CameraX's FutureCallback of an opening capture session.
package e7;

public class n_2 {
    public n_2(x.W_2 session) {
    }
}
