// Stand-in for a Google Mobile Ads SDK internal that takes ad load failures.
package com.google.android.gms.internal.ads;

import adevents.AdLoadError;

public class wl {
    public static String i4(AdLoadError error) {
        return String.valueOf(error);
    }

    public void j4(String reason, String adUnitId) {
    }
}
