// Stand-in for CameraX's Logger (H: warning).
package Z3;

import android.util.Log;

public class g_2 {
    public static void H(String tag, String message) {
        Log.w(tag, message);
    }
}
