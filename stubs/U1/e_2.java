// Stand-in for WorkManager multiprocess' IWorkManagerImpl (W2: updateUniquePeriodicWorkRequest).
package U1;

import android.os.IInterface;
import android.os.RemoteException;

public interface e_2 extends IInterface {
    void W2(String name, byte[] request, o_2 callback) throws RemoteException;
}
