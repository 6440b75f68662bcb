// Stand-in for an R8-merged class: WorkManager's WorkLauncher (stopWork) and CameraX's ResolutionSelector.Builder (first, second).
package workdata;

public class DualSlot {
    public final int kind;
    public Object first;
    public Object second;

    public DualSlot(int kind, boolean unused) {
        this.kind = kind;
    }

    public void stopWork(workrunner.RunToken token, int reason) {
    }
}
