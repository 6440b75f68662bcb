/*
 * Each instance serves one ad format. kind decides the count prefix, the ad unit key and which
 * field holds the ad. show raises the placement's count, then shows a held ad or loads one through
 * a dispatcher that shows it on arrival. Each load resets retryCount and rereads maxRetries before
 * the SDK call.
 */
package co.bravatra.commonlib.admob;

import android.app.Activity;
import co.bravatra.commonlib.CommonPrefs;
import android.util.Log;

import callbacks.AdResultListener;
import callbacks.AdShowListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import listeners.RewardListener;

/**
 * Rewarded ad manager merged with the rewarded interstitial one: kind 0 (instance) serves rewarded
 * ads, kind 1 (getRewardedInterstitialInstance()) rewarded interstitials.
 */
public final class RewardedAdManager extends AdController {

    public static RewardedAdManager instance;
    public static RewardedAdManager rewardedInterstitialInstance;

    /**
     * Only 0 is tested, so any other value acts as the rewarded-interstitial kind.
     */
    public final int kind;
    public final String tag;
    /** Kind 0: the loaded RewardedAd. Kind 1: the log tag. */
    public Object adOrTag;
    public Object rewardedInterstitialAd;
    public int retryCount;
    public int maxRetries;
    public String adName;

    public RewardedAdManager(int kind) {
        this.kind = kind;
        tag = kind == 0 ? "RewardedAdManager" : "RewardedInterstitialManager";
        // Kind 1 keeps its tag in adOrTag, so its held ad is read from rewardedInterstitialAd
        // instead.
        if (kind != 0) adOrTag = tag;
    }

    public static RewardedAdManager getRewardedInterstitialInstance() {
        if (rewardedInterstitialInstance == null) rewardedInterstitialInstance = new RewardedAdManager(1);
        return rewardedInterstitialInstance;
    }

    /** Shows the held ad for the placement, or loads one and shows it; a failed load ends in onFail. */
    public void show(String name, ServerSideVerificationOptions options, RewardListener callback) {
        adName = name;
        String prefix = kind == 0 ? "rewarded_" : "rewarded_interstitial_";
        // For kind 0 and the name "home", the key is "rewarded_home", and a stored 3 becomes 4;
        // this happens before it is known whether an ad can show.
        setCount(getCount(prefix, name) + 1, prefix + name);
        // This dispatcher, with kind 1, is what shows an ad once it gets one.
        AdCallbackDispatcher showWhenLoaded = new AdCallbackDispatcher(this, callback, name, options, 1);
        Object held = kind == 0 ? adOrTag : rewardedInterstitialAd;
        // A held ad is handed straight to the dispatcher with no new load.
        if (held != null) showWhenLoaded.onResult(held);
        else load(showWhenLoaded);
    }

    public void reloadAd(String from) {
        Log.i(tag, "reloadAd: " + from);
        load(null);
    }

    private void load(AdResultListener callback) {
        // Each load starts its retries from zero; the limit is the stored "admobRetryOnFail", 2
        // when unset.
        retryCount = 0;
        maxRetries = CommonPrefs.getInt(2, "admobRetryOnFail");
        if (kind == 0) loadRewardedAd(CommonPrefs.activity, getAdUnitId("rewarded"), new AdRequest(), callback);
        else loadRewardedInterstitial(callback);
    }

    public void loadRewardedAd(Activity activity, String adUnitId, AdRequest request, AdResultListener callback) {
        RewardedAd.load(activity, adUnitId, request, new RewardedLoadCallback(this, callback, activity, adUnitId, request));
    }

    public void loadRewardedInterstitial(AdResultListener callback) {
        RewardedInterstitialAd.load(CommonPrefs.activity, getAdUnitId("rewarded_interstitial"), new AdRequest(), new RewardedInterstitialLoadCallback(this, callback));
    }

    /** Shows the held ad; the reward goes to the listener. */
    public void showAd(String name, ServerSideVerificationOptions options, AdShowListener callback) {
        RewardedAd ad = (RewardedAd) (kind == 0 ? adOrTag : rewardedInterstitialAd);
        // onLoad is heard before the content callback is attached and before show.
        callback.onLoad();
        ad.setFullScreenContentCallback(new RewardedShowCallback(this, name, callback, kind));
        countSeen();
        // The SDK's reward is passed straight to the listener's onUserEarnedReward.
        ad.show(CommonPrefs.activity, callback::onUserEarnedReward);
    }
}
