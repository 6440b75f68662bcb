// Stand-in for CameraX's timeout task of Futures.makeTimeoutFuture; the stand-in completer takes no failure, so it has nothing to fail.
package J;

public class e_2 implements Runnable {
    public e_2(c0.h_2 completer, r5.b_2 future, long timeoutMillis) {
    }

    @Override
    public void run() {
    }
}
