package listeners;

import co.bravatra.commonlib.admob.enums.AdResult;

/**
 * Interstitial outcome: onLoad when the ad is ready to show, then onEnd with each result.
 */
public interface AdShowListener {
    void onLoad();

    void onEnd(AdResult result);
}
