// Stand-in for CameraX's Logger (error: Logger.e).
package logging;

import android.util.Log;

public final class Logs {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
