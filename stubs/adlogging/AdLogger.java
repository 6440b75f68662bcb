// Stand-in for the Google Mobile Ads SDK's client logger.
package adlogging;

import android.util.Log;

public class AdLogger {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
