package app.common;

import kotlin.ResultKt;

/** A coroutine step's result check, and the decoder of the remote-config endpoint. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Rethrows the failure a resumed coroutine step was handed. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * The hidden endpoint's decoder is not part of this build: it gives nothing, so a stored
     * remote-config address is fetched as it is and the built-in endpoint is none.
     */
    public static String decode(String data, String key) {
        return "";
    }
}
