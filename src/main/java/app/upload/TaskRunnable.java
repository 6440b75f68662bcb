/*
 * Dispatches each run() to one of fourteen branches (cases 0 to 12 plus the default), and each
 * branch casts target to the type it expects, so a target of the wrong type fails at the cast.
 * Branch 0 performs the staged startup of the upload controller, branch 1 restarts trigger
 * registration and branch 2 arms the upload timer. The remaining branches drive a drawable, a
 * wake-lock timeout, a guarded callback, remote ad listeners, a pending call, bottom-sheet
 * settling, a component's execute() and content fetching.
 */
package app.upload;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import adclient.AdLoadListener;
import adclient.AdLoaderStub;
import adclient.AdManagerStub;
import adclient.QueryStub;
import androidx.customview.widget.ViewDragHelper;
import callbacks.Callback;
import callbacks.CallbackHandle;
import calls.PendingCall;
import com.google.android.gms.internal.ads.Bc;
import com.google.android.gms.internal.ads.R9;
import com.google.android.gms.internal.ads.Y5_2;
import com.google.android.gms.internal.ads.a8_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import common.Checks;
import component.BaseComponent;
import content.ContentFetcher;
import drawable.ToggleDrawable;
import logging.AdLog;
import sheet.SettleTracker;
import support.ControllerSupport;
import tasks.TaskHolder;
import wakelock.WakeLockHolder;

import java.util.Collections;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 12 falls through to the content-fetch
     * default.
     */
    public final int taskId;
    /**
     * Object the chosen branch casts and acts on; its required type differs for each taskId.
     */
    public final Object target;

    // Runs one of several unrelated tasks, selected by taskId
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Store, preferences, policy, channel and worker are each initialized before being
                // assigned to root, while tracker is assigned without an initialize() call here.
                ControllerRoot root = (ControllerRoot) this.target;
                root.getUploadScheduler().checkState();
                root.support = new ControllerSupport(root);
                LocalStore store = new LocalStore(root);
                store.initialize();
                root.store = store;
                Settings settings = root.getSettings();
                // Settings receives the controller's config store, which must already be non-null
                // at this point.
                Checks.checkNotNull(root.configStore);
                settings.configStore = root.configStore;
                UploadPreferences preferences = new UploadPreferences(root);
                preferences.initialize();
                root.preferences = preferences;
                UploadPolicy policy = new UploadPolicy(root);
                policy.initialize();
                root.policy = policy;
                UploadChannel channel = new UploadChannel(root, 1);
                channel.initialize();
                root.channel = channel;
                UploadWorker worker = new UploadWorker(root);
                worker.initialize();
                root.worker = worker;
                UploadTracker tracker = new UploadTracker(root);
                root.tracker = tracker;
                // A count mismatch is only logged; startup continues and started is still set.
                if (root.registeredCount != root.initializedCount) {
                    root.getLogger().warning.logValues(root.registeredCount, root.initializedCount, "Not all upload components initialized");
                }
                // started flips to true before the store cleanup and initial-time steps below.
                root.started.set(true);
                root.getLogger().verbose.log("UploadController is now fully initialized");
                root.getUploadScheduler().checkState();
                LocalStore openedStore = root.store;
                ControllerRoot.checkInitialized(openedStore);
                openedStore.prepare();
                LocalStore checkedStore = root.store;
                ControllerRoot.checkInitialized(checkedStore);
                checkedStore.checkState();
                checkedStore.ensureInitialized();
                // Stale trigger URIs are pruned only when the store is available and the max-age
                // flag is nonzero.
                if (checkedStore.isAvailable()) {
                    Flag maxAge = Flags.triggerUriMaxAge;
                    long longValue = ((Long) maxAge.get(null)).longValue();
                    if (longValue != 0) {
                        SQLiteDatabase database = checkedStore.getDatabase();
                        UploadRoot uploadRoot = checkedStore.provider;
                        // getClass() only makes a null clock reference throw; the time actually
                        // used comes from System.currentTimeMillis().
                        uploadRoot.clock.getClass();
                        // Deletes rows whose timestamp differs from now by more than the max age
                        // in either direction. With a max age of 86400000 ms, a row 90000000 ms
                        // old is deleted and one 3600000 ms old stays.
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(((Long) maxAge.get(null)).longValue())});
                        if (delete > 0) {
                            Logger logger = uploadRoot.logger;
                            UploadRoot.checkReady(logger);
                            logger.verbose.logValue("Deleted stale trigger uris. rowsDeleted", Integer.valueOf(delete));
                        }
                    }
                }
                // The initial time is written only by a startup that finds it still 0; later runs
                // leave it unchanged.
                if (root.preferences.initialTime.get() == 0) {
                    StoredLong initialTime = root.preferences.initialTime;
                    root.getClock().getClass();
                    initialTime.set(System.currentTimeMillis());
                }
                // onReady() runs last, after every component and cleanup step above.
                root.onReady();
                return;
            }
            case 1: {
                UploadRoot uploadRoot2 = (UploadRoot) this.target;
                EligibilityChecker eligibility = uploadRoot2.eligibility;
                UploadRoot.checkInitialized(eligibility);
                eligibility.checkState();
                // Only an eligibility of 1 proceeds; any other value logs and returns without
                // registering.
                if (eligibility.getEligibility() == 1) {
                    TriggerRegistrar registrar = uploadRoot2.triggerRegistrar;
                    UploadRoot.checkActive(registrar);
                    registrar.checkState();
                    PendingTask pendingTask = registrar.pendingTask;
                    // Any outstanding registrar task is cancelled before a fresh RegistrarTask of
                    // type 3 starts on its own thread.
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    UploadRoot.checkActive(registrar);
                    new Thread(new RegistrarTask(registrar, 3)).start();
                    return;
                }
                Logger logger2 = uploadRoot2.logger;
                UploadRoot.checkReady(logger2);
                logger2.info.log("registerTrigger called but app not eligible");
                return;
            }
            case 2: {
                // The target is a TaskHolder whose owner must be an UploadRoot; its timer is
                // scheduled with the delay read from timerDelay.
                UploadRoot uploadRoot3 = (UploadRoot) ((TaskHolder) this.target).owner;
                UploadRoot.checkCreated(uploadRoot3.timer);
                uploadRoot3.timer.schedule(((Long) Flags.timerDelay.get(null)).longValue());
                return;
            }
            case 3: {
                ToggleDrawable toggleDrawable = (ToggleDrawable) this.target;
                toggleDrawable.update(true);
                // invalidateSelf() requests a redraw after update(true).
                toggleDrawable.invalidateSelf();
                return;
            }
            case 4: {
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;
                // The timeout release runs under the wake lock's own lock and does nothing if the
                // wake lock is no longer held.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.release();
                        // If a single release() leaves it held, the count is forced to 1 and
                        // apply() is called with that count.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.apply();
                        }
                    }
                }
                return;
            }
            case 5: {
                CallbackHandle handle = (CallbackHandle) this.target;
                // The callback is read and invoked while holding handle.lock; a null callback
                // means nothing runs.
                synchronized (handle.lock) {
                    Callback callback = (Callback) handle.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return;
            }
            case 6: {
                // Reports failure code 1 to the loader's listener. A RemoteException is logged and
                // not rethrown, and a null listener makes this a no-op.
                AdLoadListener listener = ((AdLoaderStub) this.target).loader.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 7: {
                // Same failure report as branch 6, but the listener sits directly on the manager
                // stub.
                AdLoadListener listener2 = ((AdManagerStub) this.target).listener;
                if (listener2 != null) {
                    try {
                        listener2.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e2) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e2);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 8: {
                R9 r9 = ((QueryStub) this.target).callback;
                if (r9 != null) {
                    try {
                        // The query callback receives an empty list; a RemoteException is logged
                        // and swallowed.
                        r9.P1(Collections.emptyList());
                        return;
                    } catch (RemoteException e3) {
                        AdLog.warn("Could not notify onComplete event.", e3);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 9: {
                Bc bc = (Bc) this.target;
                // Here target itself is the remote object and may be null, in which case nothing
                // is called.
                if (bc != null) {
                    try {
                        bc.x(1);
                        return;
                    } catch (RemoteException e4) {
                        AdLog.error("#007 Could not call remote method.", e4);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 10: {
                ((PendingCall) this.target).execute();
                return;
            }
            case 11: {
                SettleTracker settleTracker = (SettleTracker) this.target;
                // posted is cleared before the state is checked. A drag still settling continues,
                // otherwise state 2 goes through setState.
                settleTracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTracker.behavior;
                ViewDragHelper dragHelper = settleTracker.dragHelper;
                // While the drag helper still reports motion, settleTo is called again with the
                // same target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settleTracker.settleTo(settleTracker.targetState);
                    return;
                } else if (bottomSheetBehavior.getState() == 2) {
                    bottomSheetBehavior.setState(settleTracker.targetState);
                    return;
                } else {
                    return;
                }
            }
            case 12: {
                // The current thread and the class are fetched but not used; only execute() has an
                // effect, and a null target throws at getClass() first.
                Thread.currentThread();
                BaseComponent baseComponent = (BaseComponent) this.target;
                baseComponent.getClass();
                baseComponent.execute();
                return;
            }
            default: {
                ContentFetcher contentFetcher = (ContentFetcher) this.target;
                // Fetching starts only when the fetcher is enabled, its content is missing or not
                // current, and the a8_2.b flag reads true.
                if (contentFetcher.enabled && ((!contentFetcher.hasContent() || !contentFetcher.isCurrent()) && ((Boolean) a8_2.b.s()).booleanValue())) {
                    synchronized (contentFetcher.lock) {
                        // Without a main looper, the branch returns before creating or starting a
                        // loader.
                        if (Looper.getMainLooper() == null) {
                            return;
                        }
                        // The loader is created once under the lock and reused by later runs.
                        if (contentFetcher.loader == null) {
                            contentFetcher.loader = new Y5_2();
                        }
                        contentFetcher.loader.b();
                        AdLog.info("start fetching content...");
                    }
                    return;
                }
                return;
            }
        }
    }

    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * controllerSupport is ignored; this constructor always builds the controller startup task,
     * taskId 0.
     */
    public TaskRunnable(ControllerRoot uploadController, ControllerSupport controllerSupport) {
        this.taskId = 0;
        this.target = uploadController;
    }
}
