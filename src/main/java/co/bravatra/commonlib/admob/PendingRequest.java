/*
 * Ad unit id plus the listener that InterstitialLoadCallback completes, oldest first, when a load
 * finishes.
 */
package co.bravatra.commonlib.admob;

import listeners.AdLoadListener;

public final class PendingRequest {
    public final String adUnitId;
    public final AdLoadListener callback;
    public PendingRequest(String adUnitId, AdLoadListener callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }
}
