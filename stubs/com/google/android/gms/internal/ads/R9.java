// Stands in for the Mobile Ads SDK's query callback binder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface R9 {
    void P1(List results) throws RemoteException;
}
