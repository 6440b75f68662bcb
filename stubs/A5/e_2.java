// Stand-in for Crashlytics' Logger (a: the default one; c: debug, g: warning), which also serves as the empty native session.
package A5;

import android.util.Log;

public class e_2 {
    public static final e_2 a = new e_2();

    public void c(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void g(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
