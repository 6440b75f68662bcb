// Stand-in for the Google Mobile Ads SDK's internal mediation listener adapter.
package com.google.android.gms.internal.ads;

import app.lifecycle.Marker;

import com.google.android.gms.ads.LoadAdError;

public class vq implements Marker {
    /** The remote listener (Ia), the native mapper (com.google.ads.mediation.a_2) and the unified mapper (U8_2). */
    public Object b;
    public Object c;
    public Object d;

    public void j(LoadAdError error) {
    }
}
