/*
 * Exercises three of DelayedCallback's constructor forms. One works with a store whose field a
 * holds an in-memory SQLite database, one with an uploader on a fixed clock, and one with a
 * scheduler and a pending future. Each test creates only the tables that the calls write to, then
 * reads them back with SQL, so the assertions check stored rows rather than return values.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedCallbackTest {
    @Test
    public void droppedEventsAreCountedPerSourceAndReason() {
        i3.h_2 store = new i3.h_2();
        store.a = SQLiteDatabase.create(null);
        store.a.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        e3.c_2 reason = new e3.c_2();
        reason.a = 4;
        // Counts add up per source and reason: crash gets 3 then 2, giving 5, while the single 5
        // for perf lands in its own row. The first call to e is expected to return null.
        assertNull(store.e(new DelayedCallback(3, "crash", reason)));
        store.e(new DelayedCallback(2, "crash", reason));
        store.e(new DelayedCallback(5, "perf", reason));
        Cursor cursor = store.a.rawQuery("SELECT log_source, events_dropped_count FROM log_event_dropped WHERE reason = 4 ORDER BY log_source", null);
        assertTrue(cursor.moveToNext());
        assertEquals("crash 5", cursor.getString(0) + " " + cursor.getLong(1));
        assertTrue(cursor.moveToNext());
        assertEquals("perf 5", cursor.getString(0) + " " + cursor.getLong(1));
        assertFalse(cursor.moveToNext());
        cursor.close();
        store.a.close();
    }

    @Test
    public void nextUploadTimeIsNowPlusTheWait() {
        i3.h_2 store = new i3.h_2();
        store.a = SQLiteDatabase.create(null);
        store.a.execSQL("CREATE TABLE transport_contexts (backend_name TEXT, priority INTEGER, next_request_ms INTEGER)");
        h3.j_2 uploader = new h3.j_2();
        // With the clock fixed at 1000 ms, the first call gives 1500 and the second gives 1700,
        // and the query answering 1700 shows that the later call's value is the one stored for the
        // backend, with priority 0.
        uploader.g = () -> 1000L;
        uploader.c = store;
        b3.j_2 context = new b3.j_2();
        context.a = "cct";
        new DelayedCallback(500L, uploader, context).c();
        new DelayedCallback(700L, uploader, context).c();
        assertEquals("cct 0 1700", DatabaseUtils.stringForQuery(store.a, "SELECT backend_name || ' ' || priority || ' ' || next_request_ms FROM transport_contexts", null));
        store.a.close();
    }

    @Test
    public void pendingFutureGetsATimeoutThatItsCompletionCancels() throws Exception {
        I.c_2 scheduler = new I.c_2();
        c0.k_2 future = new c0.k_2();
        // For a future that is not yet done, y returns the label text and puts a timeout on the
        // scheduler's queue with a delay just under 60 000 ms, and completing the future must
        // cancel that timeout.
        Object label = new DelayedCallback(60_000L, future, scheduler).y(new c0.h_2());
        assertEquals("TimeoutFuture[" + future + "]", label);
        ScheduledFuture<?> timeout = (ScheduledFuture<?>) scheduler.getQueue().peek();
        assertTrue(timeout.getDelay(TimeUnit.MILLISECONDS) > 50_000L);
        future.complete("done");
        assertTrue(timeout.isCancelled());

        c0.k_2 done = new c0.k_2();
        done.complete("done");
        // For an already completed future no timeout is added, so the queue size stays at 1, the
        // one left from above.
        new DelayedCallback(60_000L, done, scheduler).y(new c0.h_2());
        assertEquals(1, scheduler.getQueue().size());
        scheduler.shutdownNow();
    }
}
