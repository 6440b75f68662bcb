// Stand-in for the Google Mobile Ads SDK's internal native ad (what a native ad load delivers).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class yb extends NativeAd {
    /** The ad's engine; u() destroys it. */
    public final Engine a = new Engine();

    public static class Engine {
        /** Nothing to free in the stand-in. */
        public void u() {
        }
    }
}
