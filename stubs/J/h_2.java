// Stand-in for CameraX's Futures (d(): nonCancellationPropagating, e(): propagate).
package J;

public class h_2 {
    public static r5.b_2 d(c0.k_2 future) {
        return future;
    }

    /** The stand-in completer takes no result, so there is nothing to propagate. */
    public static void e(boolean cancelPropagates, r5.b_2 future, c0.h_2 completer, java.util.concurrent.Executor executor) {
    }
}
