package co.bravatra.commonlib.admob;

import callbacks.AdResultListener;

/**
 * A requester waiting for the next native ad.
 */
public final class PendingNativeRequest {
    public final String requesterName;
    public final AdResultListener callback;

    public PendingNativeRequest(String requesterName, AdResultListener callback) {
        this.requesterName = requesterName;
        this.callback = callback;
    }
}
