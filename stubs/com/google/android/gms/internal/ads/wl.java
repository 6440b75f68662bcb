// Stand-in for a Google Mobile Ads SDK internal that takes ad load failures.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public class wl {
    public static String i4(LoadAdError error) {
        return String.valueOf(error);
    }

    public void j4(String reason, String adUnitId) {
    }
}
