// Stands in for the Play services counted wake lock.
package wakelock;

public class WakeLockHolder {
    public final Object lock = new Object();
    public Object tag;
    public int count;

    public boolean isHeld() {
        return count > 0;
    }

    public void release() {
        if (count > 0) count--;
    }

    public void apply() {
    }
}
