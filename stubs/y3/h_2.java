// Stand-in for the Google Mobile Ads SDK's client logger.
package y3;

import android.util.Log;

public class h_2 {
    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
