// Stand-in for the Google Mobile Ads SDK's internal rewarded ad: a show reports shown, the reward, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class Dc {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, H3.c_2 loadCallback) {
        answer(new Dc(), adUnitId, loadCallback);
    }

    static void answer(Dc ad, String adUnitId, H3.c_2 loadCallback) {
        MobileAds.answer(adUnitId, () -> loadCallback.d(ad), () -> loadCallback.b(new LoadAdError("No fill.")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        MobileAds.post(() -> {
            callback.onAdShowedFullScreenContent();
            listener.onUserEarnedReward(() -> 1);
            callback.onAdDismissedFullScreenContent();
        });
    }
}
