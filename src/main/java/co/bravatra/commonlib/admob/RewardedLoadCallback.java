/*
 * Handles a rewarded ad load result, storing the ad in the manager's adOrTag on success and
 * scheduling a delayed reload with the same arguments on failure.
 */
package co.bravatra.commonlib.admob;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import callbacks.AdResultListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final AdResultListener callback;
    public final Activity activity;
    public final String adUnitId;
    public final AdRequest request;

    public RewardedLoadCallback(RewardedAdManager manager, AdResultListener callback, Activity activity, String adUnitId, AdRequest request) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.request = request;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The callback gets null at once, and later gets the retried load's result as well, since
        // the same callback is passed on.
        if (callback != null) {
            callback.onResult(null);
        }
        Log.e(manager.tag, "Rewarded > onAdFailedToLoad > error:" + loadAdError);
        manager.adOrTag = null;
        // retryCount is read for the delay before it is incremented and is not reset in this
        // class, so after maxRetries failures no more loads are scheduled. new Handler() binds to
        // the calling thread's Looper, so this must run on a thread that has one.
        if (manager.retryCount < manager.maxRetries) {
            // The delay grows with retryCount: 10 s at 0, 20 s at 1.
            new Handler().postDelayed(() -> manager.loadRewardedAd(activity, adUnitId, request, callback), (manager.retryCount+1)*10000L);
            manager.retryCount++;
        }
    }

    @Override
    public void onAdLoaded(RewardedAd loadedAd) {
        manager.adOrTag = loadedAd;
        Log.d(manager.tag, "Ad was loaded.");
        if (callback != null) {
            callback.onResult(loadedAd);
        }
    }
}
