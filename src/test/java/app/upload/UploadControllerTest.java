/*
 * Tests the upload controller's start-up, task dispatch, initialization guard, sampling and record
 * types under Robolectric. Each start runs TaskRunnable kind 0 on a new ControllerRoot over the
 * same UploadRoot, so later starts see the database and preferences that earlier ones left. Flags
 * are static and several tests change them, so resetFlags restores the allowlist and the
 * trigger-uri max age after each test. Log output is checked through ShadowLog on the controller's
 * tag.
 */
package app.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.G0_2;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tasks.TaskHolder;

@RunWith(RobolectricTestRunner.class)
public class UploadControllerTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;
    /**
     * JUnit builds a new instance for each test, so this root does not carry state across tests,
     * unlike the static flags.
     */
    private final UploadRoot root = new UploadRoot(RuntimeEnvironment.getApplication());

    @After
    public void resetFlags() {
        // Restores what the tests assume: an empty allowlist and a maximum age of one day.
        Flags.uploadAllowlist.value = "";
        Flags.triggerUriMaxAge.value = DAY;
    }

    private ControllerRoot start() {
        ControllerRoot controller = new ControllerRoot(root);
        // Kind 0 runs start-up on the calling thread, so the returned controller is already
        // initialized.
        new TaskRunnable(controller, 0).run();
        return controller;
    }

    private static boolean logged(String text) {
        // Substring match over every message logged under the tag, so a test can look for text
        // inside longer lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LogChannel.TAG)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    private static void addTriggerUri(SQLiteDatabase database, long timestamp) {
        // The uri and timestamp are bound as arguments, and source is always 0.
        database.execSQL("INSERT INTO trigger_uris (trigger_uri, timestamp_millis, source) VALUES (?, ?, 0)", new Object[]{"https://t.invalid/", timestamp});
    }

    @Test
    public void startUpBuildsThePartsAndPrunesStaleTriggerUris() {
        ControllerRoot first = start();
        assertTrue(first.started.get());
        assertTrue(first.ready);
        // Five components register and five initialize. The success line and the missing
        // partial-init warning confirm that all of them did.
        assertEquals(5, first.registeredCount);
        assertEquals(5, first.initializedCount);
        assertSame(first.configStore, first.getSettings().configStore);
        assertTrue(logged("UploadController is now fully initialized"));
        assertFalse(logged("Not all upload components initialized"));
        long initialTime = first.preferences.initialTime.get();
        assertTrue(initialTime > 0);

        // A restart keeps rows within a day of now either way and the first start time
        long now = System.currentTimeMillis();
        SQLiteDatabase database = first.store.getDatabase();
        // Three rows: half a day old, three days old and three days ahead. Only the first is
        // within a day of now, so the second start deletes two rows and keeps one.
        addTriggerUri(database, now - DAY / 2);
        addTriggerUri(database, now - 3 * DAY);
        addTriggerUri(database, now + 3 * DAY);
        ControllerRoot second = start();
        assertEquals(1, DatabaseUtils.queryNumEntries(second.store.getDatabase(), "trigger_uris"));
        assertTrue(logged("Deleted stale trigger uris. rowsDeleted: 2"));
        // The first start time is stored once and survives a restart.
        assertEquals(initialTime, second.preferences.initialTime.get());

        // A max age of zero turns pruning off
        addTriggerUri(database, now - 3 * DAY);
        // The stale row added above stays beside the one kept earlier, so the count is two.
        Flags.triggerUriMaxAge.value = 0L;
        start();
        assertEquals(2, DatabaseUtils.queryNumEntries(database, "trigger_uris"));
    }

    @Test
    public void triggerRegistrationRunsOnlyWhenEligible() throws Exception {
        // Kind 1 with the default eligibility only logs and queues no request.
        new TaskRunnable(root, 1).run();
        assertTrue(logged("registerTrigger called but app not eligible"));
        assertTrue(root.triggerRegistrar.requests.isEmpty());

        AtomicInteger pendingRuns = new AtomicInteger();
        root.triggerRegistrar.pendingTask = new PendingTask(pendingRuns::incrementAndGet);
        // A pending task is scheduled one second out. Once eligibility is 1 and registration runs,
        // it never fires, even after two seconds of looper time.
        root.triggerRegistrar.pendingTask.schedule(1000);
        root.eligibility.eligibility = 1;
        new TaskRunnable(root, 1).run();
        // poll waits up to five seconds, because the request may be queued from another thread.
        assertEquals(Integer.valueOf(3), root.triggerRegistrar.requests.poll(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, pendingRuns.get());
    }

    @Test
    public void timerTaskReschedulesWithTheFlagDelay() {
        // Kind 2 through a TaskHolder posts the timer again on the main looper, and the next
        // scheduled time is the current uptime plus the flag's delay.
        new TaskRunnable(new TaskHolder(root), 2).run();
        long delay = (Long) Flags.timerDelay.get(null);
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + delay), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void deferredTaskCallsTheTimerAndClearsPending() {
        // Kind 0 hands the value to the timer's scheduling call. Kind 1 on an owner hands it to
        // the deferred call and then clears the owner's pending field.
        new DeferredTask(root.activityTimer, 42, 0).run();
        assertEquals(42, root.activityTimer.scheduledTime);
        DeferredOwner owner = new DeferredOwner(root);
        owner.pending = new DeferredTask(owner, 7, 1);
        owner.pending.run();
        assertEquals(7, root.activityTimer.deferredTime);
        assertNull(owner.pending);
    }

    @Test
    public void componentsInitializeOnce() {
        ControllerRoot controller = new ControllerRoot(root);
        UploadPolicy policy = new UploadPolicy(controller);
        // ensureInitialized fails before initialize and passes after it, and a second initialize
        // fails. Each successful initialize adds one to the controller's registered and
        // initialized counts.
        assertEquals("Not initialized", assertThrows(IllegalStateException.class, policy::ensureInitialized).getMessage());
        policy.initialize();
        policy.ensureInitialized();
        assertEquals("Can't initialize twice", assertThrows(IllegalStateException.class, policy::initialize).getMessage());
        assertEquals(1, controller.registeredCount);
        assertEquals(1, controller.initializedCount);

        // A root part whose load() answers true stays uninitialized and may try again
        boolean[] busy = {true};
        InitializableComponent part = new InitializableComponent(root) {
            @Override
            public boolean load() {
                boolean result = busy[0];
                busy[0] = false;
                return result;
            }
        };
        // The busy flag flips after the first load, so the retry succeeds. Registration and
        // initialization are each counted once across both attempts.
        part.initialize();
        assertThrows(IllegalStateException.class, part::ensureInitialized);
        part.initialize();
        part.ensureInitialized();
        assertThrows(IllegalStateException.class, part::initialize);
        assertEquals(1, root.registeredCount);
        assertEquals(1, root.initializedCount.get());
    }

    @Test
    public void samplingAllowlistAndUploadUrl() {
        ControllerRoot controller = start();
        SamplingChecker checker = new SamplingChecker(controller);
        // With no event config for "app" it is not eligible. A config alone is still not enough
        // until an upload_configs row exists for that name.
        assertFalse(checker.isEligible("app", "1"));
        controller.configStore.eventConfigs.put("app", new G0_2(100));
        assertFalse(checker.isEligible("app", "1"));
        controller.store.getDatabase().execSQL("INSERT INTO upload_configs (name, key) VALUES (?, ?)", new Object[]{"app", "k1"});
        // With the config built from 100 and a row present, even an empty key is eligible.
        assertTrue(checker.isEligible("app", ""));
        // At 50 percent "1" (hash 49) is in and "a" (hash 97) is out, unless the event is exempt
        controller.configStore.eventConfigs.put("app", new G0_2(50));
        assertFalse(checker.isEligible("app", ""));
        assertTrue(checker.isEligible("app", "1"));
        assertFalse(checker.isEligible("app", "a"));
        // The exemption maps the name to "k1", the key stored in its upload_configs row.
        root.eligibility.exemptKeys.put("app", "k1");
        assertTrue(checker.isEligible("app", "a"));

        assertFalse(SamplingChecker.isInAllowlist("app"));
        // Entries are trimmed and compared without case, and must match whole, so "ap" fails.
        Flags.uploadAllowlist.value = " other , APP ";
        assertTrue(SamplingChecker.isInAllowlist("app"));
        assertFalse(SamplingChecker.isInAllowlist("ap"));

        // Without a subdomain the flag's URL is used unchanged, and with one the subdomain
        // prefixes the upload host.
        assertEquals(Flags.uploadUrl.get(null), checker.buildUploadUrl("app"));
        controller.configStore.uploadSubdomains.put("app", "eu");
        assertEquals("https://eu.upload.invalid/a", checker.buildUploadUrl("app"));
    }

    @Test
    public void consentTypesAndRecordsHoldTheirValues() {
        // STORAGE covers ad and analytics storage in that order, while DMA covers only ad user
        // data.
        assertArrayEquals(new ConsentSetting[]{ConsentSetting.AD_STORAGE, ConsentSetting.ANALYTICS_STORAGE}, ConsentType.STORAGE.storageTypes);
        assertArrayEquals(new ConsentSetting[]{ConsentSetting.AD_USER_DATA}, ConsentType.DMA.storageTypes);
        Map<String, Object> params = new HashMap<>();
        EventOrigin origin = new EventOrigin();
        EventRecord record = new EventRecord("open", params, origin, null);
        assertEquals("open", record.eventName);
        // assertSame shows the record keeps the map and origin it was given.
        assertSame(params, record.params);
        assertSame(origin, record.origin);
        TimestampedKey key = new TimestampedKey(new ControllerRoot(root), "k");
        assertEquals("k", key.name);
        // The timestamp is elapsedRealtime at construction. Robolectric's clock does not advance
        // on its own, so the values are equal.
        assertEquals(SystemClock.elapsedRealtime(), key.timestamp);
    }

    @Test
    public void localeInfoGivesTheOffsetWithSummerTimeAndTheLanguageTag() {
        LocaleInfo info = new LocaleInfo(root);
        // Reading the tag before initialize throws.
        assertThrows(IllegalStateException.class, info::getLocaleTag);
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // The default zone and locale are global, so they are saved and restored in finally.
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
            Locale.setDefault(new Locale("EN", "US"));
            info.initialize();
            // The tag is lower case: EN and US give "en-us".
            assertEquals("en-us", info.getLocaleTag());
            boolean summer = TimeZone.getDefault().inDaylightTime(new Date());
            // Berlin is UTC+1, or +2 in summer time, so the expected offset is 60 or 120 minutes
            // depending on the current date.
            assertEquals(summer ? 120 : 60, info.getOffsetMinutes());
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }
}
