// Stands in for one level of the measurement library's logger.
package app.upload;

import android.util.Log;

public final class LogChannel {
    public static final String TAG = "Upload";
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, TAG, message);
    }

    public void logValue(String message, Object value) {
        log(message + ": " + value);
    }

    public void logValues(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }
}
