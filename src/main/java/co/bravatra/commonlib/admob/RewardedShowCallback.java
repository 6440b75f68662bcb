/*
 * Reacts to full-screen events for a rewarded ad (kind 0) or a rewarded interstitial (any other
 * kind) by clearing the stored ad, requesting a reload and telling the show listener. Every branch
 * casts the manager to RewardedAdManager, so it must be one.
 */
package co.bravatra.commonlib.admob;

import android.util.Log;

import callbacks.AdShowListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedShowCallback extends FullScreenContentCallback {
    public final int kind;
    public final AdController manager;
    public final String adUnitId;
    public final AdShowListener callback;

    public RewardedShowCallback(AdController manager, String adUnitId, AdShowListener callback, int kind) {
        super();
        this.kind = kind;
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public  void onAdDismissedFullScreenContent() {
        if (kind == 0) {
            RewardedAdManager mgr = (RewardedAdManager)manager;
            Log.d(mgr.tag, "Ad was dismissed.");
            // Here the listener hears the dismissal before the reload is requested, while the
            // interstitial branch requests the reload first.
            mgr.adOrTag = null;
            callback.onAdDismissed();
            mgr.reloadAd("reward > show > onAdDismissedFullScreenContent >");
        } else {
            String unitId = "rewarded_interstitial_" + adUnitId;
            RewardedAdManager mgr = (RewardedAdManager)manager;
            // The interstitial's count is reset to 0 on dismissal, while the rewarded count is
            // reset when the ad is shown.
            AdController.setCount(0, unitId);
            mgr.rewardedInterstitialAd = null;
            mgr.reloadAd("RewardedInterstitial > show > onAdShowedFullScreenContent >");
            callback.onAdDismissed();
        }
    }

    @Override
    public  void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed rewarded show keeps adOrTag and requests no reload, unlike the interstitial
        // branch.
        if (kind == 0) {
            RewardedAdManager mgr = (RewardedAdManager)manager;
            Log.e(mgr.tag, "Ad failed to show. exception:" +adError);
            callback.onFail(adError);
        } else {
            RewardedAdManager mgr = (RewardedAdManager)manager;
            mgr.reloadAd("RewardedInterstitial > show > onAdShowedFullScreenContent >");
            mgr.rewardedInterstitialAd = null;
            callback.onFail(adError);
        }
    }

    @Override
    public  void onAdShowedFullScreenContent() {
        // Only the rewarded kind acts on showing, and for other kinds this does nothing.
        if (kind == 0) {
            RewardedAdManager mgr = (RewardedAdManager)manager;
            Log.d(mgr.tag, "Ad was shown.");
            AdController.setCount(0, "rewarded_" + adUnitId);
        }
    }
}
