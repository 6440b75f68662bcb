// Stands in for the measurement library's delayed runner: runs its task on the main looper after a delay.
package app.upload;

import android.os.Handler;
import android.os.Looper;

public class PendingTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;

    public PendingTask(Runnable task) {
        this.task = task;
    }

    public void schedule(long delayMillis) {
        cancel();
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }
}
