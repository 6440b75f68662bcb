// Stand-in for CameraX's Futures callback listener (runs a FutureCallback when its future ends).
package J;

public class g_2 implements Runnable {
    public g_2(int kind, c0.k_2 future, e7.n_2 callback) {
    }

    @Override
    public void run() {
    }
}
