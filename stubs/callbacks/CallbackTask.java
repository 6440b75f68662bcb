// Stand-in for an R8-merged CameraX lambda: a surface request's cancel listener (run) and Config's option matcher (onOption: told each option found).
package callbacks;

import cameraconfig.OptionKey;

public class CallbackTask implements Runnable {
    public CallbackTask(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }

    public void onOption(OptionKey key) {
    }
}
