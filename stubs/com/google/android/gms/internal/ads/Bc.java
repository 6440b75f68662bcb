// Stands in for a Mobile Ads SDK remote callback binder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Bc {
    void x(int code) throws RemoteException;
}
