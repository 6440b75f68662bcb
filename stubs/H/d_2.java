// Stand-in for CameraX's Threads (m: checkMainThread).
package H;

import android.os.Looper;

public class d_2 {
    public static void m() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not in application's main thread");
    }
}
