// Stands in for the measurement library's activity timer: keeps the times it was handed.
package app.upload;

public class ActivityTimer implements TaskOwner {
    public long scheduledTime;
    public long deferredTime;

    public void handleScheduled(long time) {
        scheduledTime = time;
    }

    public void handleDeferred(long time) {
        deferredTime = time;
    }
}
