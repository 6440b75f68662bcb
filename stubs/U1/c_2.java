// Stand-in for WorkManager multiprocess' IListenableWorkerImpl (M: its descriptor).
package U1;

import android.os.IInterface;

public interface c_2 extends IInterface {
    String M = "androidx.work.multiprocess.IListenableWorkerImpl";
}
