// Stand-in for CameraX's Futures (d(): nonCancellationPropagating).
package J;

public class h_2 {
    public static r5.b_2 d(c0.k_2 future) {
        return future;
    }
}
