// Stand-in for Play Integrity's IntegrityManager (no Play services): a request with a nonce gets a token naming the package and the nonce, one without fails, and every one fails while playServicesUnavailable is set.
package com.google.android.play.core.integrity;

import android.util.Base64;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;

public final class IntegrityManager {
    /** Set by a test or the start: the device has no usable Play services. */
    public static boolean playServicesUnavailable;

    private final String packageName;

    IntegrityManager(String packageName) {
        this.packageName = packageName;
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        if (playServicesUnavailable) {
            return new Task<>(null, new IllegalStateException("Integrity API error (-6): Play services unavailable"));
        }
        if (request.nonce == null || request.nonce.isEmpty()) {
            return new Task<>(null, new IllegalArgumentException("Integrity API error (-11): nonce is missing"));
        }
        String payload = "{\"packageName\":\"" + packageName + "\",\"nonce\":\"" + request.nonce + "\"}";
        String token = Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new Task<>(new IntegrityTokenResponse(token), null);
    }
}
