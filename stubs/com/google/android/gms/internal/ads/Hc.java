// Stand-in for the Google Mobile Ads SDK's internal rewarded interstitial ad (loads and shows like Dc).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class Hc extends Dc {
    public static void load(Context context, String adUnitId, AdRequest request, H3.c_2 loadCallback) {
        answer(new Hc(), adUnitId, loadCallback);
    }
}
