// Stand-in for datatransport's Logging (t: getTag, h: error, g: debug with one argument).
package E;

import android.util.Log;

public class c_2 {
    public static String t(String tag) {
        return "TRuntime." + tag;
    }

    public static void h(String tag, String message, Throwable error) {
        Log.e(t(tag), message, error);
    }

    public static void g(Object argument, String tag, String format) {
        Log.d(t(tag), String.format(format, argument));
    }
}
