// Stand-in for WorkManager's CancelWorkRunnable (c: cancel one work by id).
package com.google.android.gms.internal.measurement;

public class X1 {
    public static void c(workrunner.WorkController controller, String id) {
        controller.cancelled.add(id);
    }
}
