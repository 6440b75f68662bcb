// Stand-in for WorkManager multiprocess' IListenableWorkerImpl proxy (a: the remote binder).
package U1;

import android.os.IBinder;

public class a_2 implements c_2 {
    public IBinder a;

    @Override
    public IBinder asBinder() {
        return a;
    }
}
