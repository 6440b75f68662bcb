package callbacks;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Rewarded outcome: onLoad when the ad is ready, the reward, then dismissal; onFail when no ad
 * shows.
 */
public interface AdShowListener {
    void onLoad();

    void onUserEarnedReward(RewardItem item);

    void onAdDismissed();

    void onFail(Object error);
}
