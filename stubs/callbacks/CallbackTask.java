// Stand-in for an R8-merged CameraX lambda (a surface's cancel listener, an option matcher).
package callbacks;

public class CallbackTask implements Runnable {
    public CallbackTask(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
