// Stand-in for an R8-merged two-field holder (kind as given): a builder of two values, and WorkManager's WorkLauncher (stopWork).
package workdata;

public class DualSlot {
    public final int kind;
    public Object first;
    public Object second;

    public DualSlot(int kind, boolean flag) {
        this.kind = kind;
    }

    public void stopWork(workrunner.RunToken token, int reason) {
    }
}
