// Stand-in for CameraX's DeferrableSurface and its debug counters.
package cameraconfig;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class PendingSurface {
    public static final AtomicInteger usedCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public Future terminationFuture;
    public boolean closed;
    public int useCount;

    public void logCounts(String message, int used, int total) {
        Log.d("DeferrableSurface", message + " (used: " + used + ", total: " + total + ") " + this);
    }
}
