// Stands in for the measurement library's service root: context, clock, logger, worker and its parts.
package app.upload;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class UploadRoot {
    public final Context context;
    public final time.TimeSource clock = new time.TimeSource() {
    };
    public final Logger logger = new Logger();
    public final WorkScheduler scheduler = new WorkScheduler();
    public int registeredCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public final ActivityTimer activityTimer = new ActivityTimer();
    public final EligibilityChecker eligibility = new EligibilityChecker(this);
    public final TriggerRegistrar triggerRegistrar = new TriggerRegistrar(this);
    public final PendingTask timer = new PendingTask(() -> { });

    public UploadRoot(Context context) {
        this.context = context;
    }

    public static void checkCreated(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void checkInitialized(Object component) {
        checkCreated(component);
    }

    public static void checkReady(Logger logger) {
        checkCreated(logger);
    }

    public static void checkActive(TriggerRegistrar registrar) {
        checkCreated(registrar);
    }
}
