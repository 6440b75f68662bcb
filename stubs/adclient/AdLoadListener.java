// Stands in for the Mobile Ads SDK's ad listener binder.
package adclient;

import android.os.RemoteException;

public interface AdLoadListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
