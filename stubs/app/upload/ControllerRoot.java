// Stands in for the measurement library's upload controller: the parts that the start-up task builds.
package app.upload;

import java.util.concurrent.atomic.AtomicBoolean;

public class ControllerRoot {
    public final UploadRoot uploadRoot;
    public int registeredCount;
    public int initializedCount;
    public final ConfigStore configStore = new ConfigStore();
    private final Settings settings = new Settings();
    public LocalStore store;
    public support.ControllerSupport support;
    public UploadPreferences preferences;
    public UploadPolicy policy;
    public UploadChannel channel;
    public UploadWorker worker;
    public UploadTracker tracker;
    public final AtomicBoolean started = new AtomicBoolean();
    public boolean ready;

    public ControllerRoot(UploadRoot uploadRoot) {
        this.uploadRoot = uploadRoot;
    }

    public static void checkInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Upload Component not created");
        if (component instanceof ControllerInitializableComponent) ((ControllerInitializableComponent) component).ensureInitialized();
    }

    public WorkScheduler getUploadScheduler() {
        return uploadRoot.scheduler;
    }

    public Settings getSettings() {
        return settings;
    }

    public Logger getLogger() {
        return uploadRoot.logger;
    }

    public time.TimeSource getClock() {
        return uploadRoot.clock;
    }

    // Called once the start-up task has built, prepared and pruned everything
    public void onReady() {
        ready = true;
    }
}
