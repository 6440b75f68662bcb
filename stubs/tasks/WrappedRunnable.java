// Stands in for the Play services runnable that sets its thread's priority before it runs.
package tasks;

import android.os.Process;

public final class WrappedRunnable implements Runnable {
    private final Runnable runnable;
    private final int priority;

    public WrappedRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
