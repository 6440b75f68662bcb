// Stands in for the measurement library's worker: the thread that made it is the worker thread.
package app.upload;

public final class WorkScheduler {
    private final Thread worker = Thread.currentThread();

    public void checkState() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }
}
