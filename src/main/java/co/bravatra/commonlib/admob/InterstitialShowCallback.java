/*
 * Relays the full-screen events of one shown interstitial to the caller as AdResult values, with a
 * null caller allowed. Showing resets the interstitial count for this ad unit to 0 through
 * AdController.setCount, and dismissal or a failed show preloads the next ad unless the CountItem
 * is marked last.
 */
package co.bravatra.commonlib.admob;

import android.util.Log;

import co.bravatra.commonlib.admob.enums.AdResult;
import co.bravatra.commonlib.admob.models.CountItem;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listeners.AdShowListener;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialManager manager;
    public final String adUnitId;
    public final AdShowListener callback;
    public final CountItem item;

    public InterstitialShowCallback(InterstitialManager manager, String adUnitId, AdShowListener callback, CountItem item) {
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialManager manager = this.manager;
        Log.i(manager.tag, "Ad dismissed. item.isLast:" + item.isLast());
        // The preload starts before the caller is told DISMISSED.
        if (!item.isLast()) manager.preload("Interstitial > show > onAdDismissed");
        if (callback != null) callback.onEnd(AdResult.DISMISSED);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        InterstitialManager manager = this.manager;
        Log.e(manager.tag, "Ad failed to show > item.isLast:" + item.isLast()
                + ", exception:" + error.getMessage());
        if (!item.isLast()) manager.preload("Interstitial > show > onAdFailedToShow");
        if (callback != null) callback.onEnd(AdResult.FAILED);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        InterstitialManager manager = this.manager;
        Log.i(manager.tag, "Ad is showing.");

        // The key is "interstitial_" plus the ad unit id, the same prefix the load retry passes to
        // getCount.
        AdController.setCount(0, "interstitial_" + adUnitId);
        if (callback != null) callback.onEnd(AdResult.SHOWN);
    }
}
