// Stand-in for the Google Play services Preconditions.checkMainThread.
package preconditions;

import android.os.Looper;

public class ThreadChecks {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
