/*
 * Feeds InterstitialManager's ad cache and its queue of waiting requests with the result of one
 * load. Each result completes at most one PendingRequest, oldest first: a loaded ad joins the tail
 * of adQueue and goes to that request, while a failure resolves it with null. Failures retry while
 * retryCount is below maxRetries and the current target's count is positive, and any success
 * resets retryCount to 0.
 */
package co.bravatra.commonlib.admob;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

import listeners.AdLoadListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialManager manager;
    public final AdLoadListener callback;

    public InterstitialLoadCallback(InterstitialManager manager, AdLoadListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {


        InterstitialManager manager = this.manager;
        AdLoadListener callback = this.callback;


        // A failed load releases a waiting request only when this callback has a listener; with a
        // null listener pending requests stay queued.
        if (callback != null) {
            PendingRequest head = ((ConcurrentLinkedQueue<PendingRequest>) manager.pendingRequests).poll();
            if (head != null) {
                head.callback.onResult(null);
            }
        }

        Log.i(manager.tag, "Interstitial > Serve > onAdFailedToLoad > error:" + error.getMessage());

        // With maxRetries 2, failures at retryCount 0 and 1 retry and the next one does not, until
        // a success resets the counter.
        if (manager.retryCount < manager.maxRetries) {
            int newCount = manager.getCount("interstitial_", manager.currentTarget);
            if (newCount > 0) {
                manager.loadAd("onAdFailedToLoad , retry", callback);
                manager.retryCount++;
            }
        }

    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialManager manager = this.manager;
        manager.adQueue.add(new CachedAd(ad));


        LinkedList<CachedAd> queue = manager.adQueue;
        Log.i(manager.tag, "Interstitial > Serve > onAdLoaded > adQueue:" + queue.size());


        // Drop ads that were loaded more than an hour ago
        long now = System.currentTimeMillis();
        // The sweep runs after the new ad is appended, so the fresh ad stays and only stale
        // entries anywhere in the queue are removed.
        Iterator<CachedAd> it = queue.iterator();
        while (it.hasNext()) {
            if (now - it.next().loadTime > 3600_000L) {
                Log.i(manager.tag, "Removing expired ad.");
                it.remove();
            }
        }

        PendingRequest head = ((ConcurrentLinkedQueue<PendingRequest>) manager.pendingRequests).poll();
        if (head != null) {
            head.callback.onResult(ad);
        }

        manager.retryCount = 0;
    }
}
