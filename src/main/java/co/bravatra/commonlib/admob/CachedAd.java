package co.bravatra.commonlib.admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Loaded ad together with the time it was loaded.
 */
public final class CachedAd {
    public final InterstitialAd ad;
    /**
     * Epoch milliseconds; the load callback drops entries older than one hour.
     */
    public final long loadTime;

    public CachedAd(InterstitialAd ad) {
        this.ad = ad;
        this.loadTime = System.currentTimeMillis();
    }
}
