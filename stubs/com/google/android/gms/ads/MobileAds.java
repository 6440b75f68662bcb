// Stand-in for the Google Mobile Ads SDK's MobileAds: no network; loads answer on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Set by a test or the start (no fill): every load then answers failed instead of loaded. */
    public static boolean loadFails;

    public static void initialize(Context context, Runnable onComplete) {
        post(onComplete);
    }

    /** Test device ids only matter to the real SDK. */
    public static void setRequestConfiguration(RequestConfiguration config) {
    }

    /** Answers a load: loaded, or failed when loadFails is set or the ad unit id is empty. */
    public static void answer(String adUnitId, Runnable loaded, Runnable failed) {
        post(loadFails || adUnitId == null || adUnitId.isEmpty() ? failed : loaded);
    }

    /** A full-screen ad's load: the callback gets the ad, or a no-fill LoadAdError. */
    public static <T> void answer(String adUnitId, T ad, AdLoadCallback<T> loadCallback) {
        answer(adUnitId, () -> loadCallback.onAdLoaded(ad), () -> loadCallback.onAdFailedToLoad(new LoadAdError("No fill.")));
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
