/*
 * Packs four unrelated callbacks into one class whose three fields mean different things for each.
 * For the provider callback, tag is a session id and timeoutMillis a timestamp. For the database
 * callback, they are a log source and a count of dropped events. For scheduling, they are a
 * scheduler and a delay. For the future callback, tag is a future and timeoutMillis its timeout.
 */
package app.crashreport;

import G5.l0_2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import c0.i_2;

import h3.j_2;

import i3.h_2;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedCallback implements X5.a_2, i_2, j3.b_2, i3.f_2 {
  public final Object target;
  /**
   * Despite its name, this field also serves as a session timestamp, a dropped-event count and a
   * scheduling delay, depending on which callback runs.
   */
  public final long timeoutMillis;

  public final Object tag;

  @Override
  public final void a(X5.b_2 provider) {
    ((crashnative.NativeComponent) provider.get()).openSession((String) this.tag, this.timeoutMillis, (l0_2) this.target);
  }

  @Override
  public final Object apply_2(Object value) {
    SQLiteDatabase database = (SQLiteDatabase) value;
    int reason = ((e3.c_2) this.target).a;
    boolean exists_ = false;
    String reasonText = Integer.toString(reason);
    String logSource = (String) tag;
    String[] args = new String[2];
    args[0] = logSource;
    args[1] = reasonText;
    // Existence is checked first so that each log_source and reason pair keeps a single row.
    Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);

    try {
      if (cursor.getCount() > 0) {
        exists_ = true;
      }
    } finally {
      cursor.close();
    }

    long droppedCount = this.timeoutMillis;
    if (!exists_) {
      ContentValues values = new ContentValues();
      values.put("log_source", logSource);
      values.put("reason", Integer.valueOf(reason));
      values.put("events_dropped_count", Long.valueOf(droppedCount));
      database.insert("log_event_dropped", null, values);
    } else {
      // An existing row grows by the new amount. For example, a stored count of 5 plus 3 gives 8,
      // whereas a new pair is inserted with 3. The count is written into the SQL as a number,
      // while the source and reason are bound as arguments.
      database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + droppedCount + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason)});
    }

    return null;
  }

  @Override
  public final Object c() {
    j_2 scheduler = ((j_2) tag);
    // The next run time is the scheduler clock plus the delay; for example, a clock of 1000 and a
    // delay of 500 store 1500 for the transport context.
    long nextTime = scheduler.g.b() + this.timeoutMillis;
    h_2 store = (h_2) scheduler.c;
    {
      b3.j_2 transportContext = (b3.j_2) this.target;

      store.getClass();
      store.e(new i3.e_2(nextTime, transportContext));
    }

    return null;
  }

  @Override
  public final Object y(c0.h_2 completer) {
    r5.b_2 future = (r5.b_2) this.tag;
    J.h_2.e(true, future, completer, co.bravatra.commonlib.CommonPrefs.directExecutor());
    // A timeout task is scheduled only if the future isn't already done. The scheduled handle is
    // then wrapped in D.b_2 and registered as a listener on the future.
    if (!future.isDone()) {
      J.e_2 timeoutTask = new J.e_2(completer, future, this.timeoutMillis);
      TimeUnit unit = TimeUnit.MILLISECONDS;
      ScheduledFuture scheduled = ((I.c_2) this.target).schedule(timeoutTask, this.timeoutMillis, unit);
      future.a(new D.b_2(scheduled, 10), co.bravatra.commonlib.CommonPrefs.directExecutor());
    }

    StringBuilder builder = new StringBuilder();
    builder.append("TimeoutFuture[");
    builder.append(future);
    builder.append("]");
    return builder.toString();
  }

  /**
   * Argument order here is timeoutMillis, tag, target, while the session constructor below takes
   * the id, the timestamp and the generator.
   */
  public DelayedCallback(long timeoutMillis, Object tag, Object target) {
    this.tag = tag;
    this.target = target;
    this.timeoutMillis = timeoutMillis;
  }

  public DelayedCallback(String sessionId, long timestamp, l0_2 generator) {
    this.tag = sessionId;
    this.timeoutMillis = timestamp;
    this.target = generator;
  }
}
