// Stands in for the Mobile Ads SDK's logger.
package logging;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
