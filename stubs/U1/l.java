// Stand-in for WorkManager multiprocess' RemoteDispatcher.
package U1;

import android.os.IInterface;
import android.os.RemoteException;

public interface l {
    void h(IInterface service, o_2 callback) throws RemoteException;
}
