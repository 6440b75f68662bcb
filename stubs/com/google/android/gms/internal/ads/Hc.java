// Stand-in for the Google Mobile Ads SDK's internal rewarded interstitial ad (loads and shows like Dc).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Hc extends Dc {
    public static void load(Context context, String adUnitId, n3.e_2 request, H3.c_2 loadCallback) {
        answer(new Hc(), adUnitId, loadCallback);
    }
}
