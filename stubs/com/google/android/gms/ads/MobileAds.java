// Stand-in for the Google Mobile Ads SDK's MobileAds: no network; loads answer on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.RequestConfig;

public class MobileAds {
    /** Set by a test or the start: every load then answers failed instead of loaded. */
    public static boolean loadFails;

    public static void initialize(Context context, Runnable onComplete) {
        post(onComplete);
    }

    /** setRequestConfiguration: test device ids only matter to the real SDK. */
    public static void a(RequestConfig config) {
    }

    /** Answers a load: loaded, or failed when loadFails is set. */
    public static void answer(Runnable loaded, Runnable failed) {
        post(loadFails ? failed : loaded);
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
