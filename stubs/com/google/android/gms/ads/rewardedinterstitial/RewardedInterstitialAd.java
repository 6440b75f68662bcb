// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd: here a RewardedAd, so it loads and shows like one.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedInterstitialAd extends RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        MobileAds.answer(adUnitId, new RewardedInterstitialAd(), loadCallback);
    }
}
