// Stand-in for the Google Mobile Ads SDK's internal remote mediation listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Ia {
    void b() throws RemoteException;

    void c() throws RemoteException;

    void m() throws RemoteException;

    void r() throws RemoteException;
}
