package co.bravatra.commonlib.admob;

import interstitial.LoadedInterstitial;

/**
 * Loaded ad together with the time it was loaded.
 */
public final class CachedAd {
    public final LoadedInterstitial ad;
    /**
     * Epoch milliseconds; the load callback drops entries older than one hour.
     */
    public final long loadTime;

    public CachedAd(LoadedInterstitial ad) {
        this.ad = ad;
        this.loadTime = System.currentTimeMillis();
    }
}
