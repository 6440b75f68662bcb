/*
 * Pairs a name with the elapsed-realtime reading taken at construction, a clock that keeps
 * counting during device sleep.
 */
package app.upload;

import android.os.SystemClock;

public final class TimestampedKey {
    public final long timestamp;
    public final String name;

    public TimestampedKey(ControllerRoot controller, String name) {
        this.name = name;
        controller.getClock().getClass();
        this.timestamp = SystemClock.elapsedRealtime();
    }
}
