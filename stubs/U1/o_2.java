// Stand-in for WorkManager multiprocess' IWorkManagerImplCallback.
package U1;

import android.os.IInterface;

public interface o_2 extends IInterface {
}
