/*
 * Handles a rewarded interstitial load result, storing the ad on the manager on success and
 * retrying through the manager on failure.
 */
package co.bravatra.commonlib.admob;

import android.util.Log;

import callbacks.AdResultListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedAdManager manager;
    public final AdResultListener callback;

    public RewardedInterstitialLoadCallback(RewardedAdManager manager, AdResultListener callback) {
        this.manager = manager;
        this.callback = callback;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The callback hears null on every failure, even one followed by a retry.
        if (callback != null) {
            callback.onResult(null);
        }
        Log.i((String)manager.adOrTag, loadAdError.getMessage());
        // A retry needs no stored ad, retryCount below maxRetries and a positive count for this ad
        // name, and retryCount rises only when a retry actually starts.
        if ((manager.rewardedInterstitialAd == null) && (manager.retryCount < manager.maxRetries)) {
            if (manager.getCount("rewarded_interstitial_", manager.adName) > 0) {
                manager.loadRewardedInterstitial(callback);
                manager.retryCount ++;
            }
        }
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        manager.rewardedInterstitialAd = ad;
        Log.i((String)manager.adOrTag, "onAdLoaded");
        if (callback != null) {
            callback.onResult(manager.rewardedInterstitialAd);
        }
        // Success resets retryCount, so later failures get the full retry budget again.
        manager.retryCount = 0;
    }
}
