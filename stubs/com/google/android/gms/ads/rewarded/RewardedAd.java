// Stand-in for the Google Mobile Ads SDK's RewardedAd: a show reports shown, the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        MobileAds.answer(adUnitId, new RewardedAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Ignores the activity; one posted task reports shown, a reward of 1, then dismissed.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        MobileAds.post(() -> {
            callback.onAdShowedFullScreenContent();
            listener.onUserEarnedReward(() -> 1);
            callback.onAdDismissedFullScreenContent();
        });
    }
}
