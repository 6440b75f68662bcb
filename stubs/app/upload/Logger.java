// Stands in for the measurement library's logger: one channel per level, written to the Android log.
package app.upload;

import android.util.Log;

public final class Logger {
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel info = new LogChannel(Log.INFO);
}
