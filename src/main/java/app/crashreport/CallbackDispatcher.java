/*
 * Bundles many unrelated callback bodies into one class. Each instance carries a target object and
 * a kind number. Each interface method casts the target to the type its body needs, and switches
 * on kind where one method serves several bodies. The bodies publish a late native crash
 * component, read the dropped-event table in one transaction, POST a gzipped JSON batch and turn
 * the reply into a status, redirect URL and wait value, make binder calls to remote workers,
 * commit IME content, and handle finished tasks and future completers.
 */
package app.crashreport;

import A0.d0_2;

import A5.e_2;

import D5.n_2;

import E.Z_2;

import E1.k_2;

import G.T_2;
import G.U_2;
import G.x_2;

import G1.E_2;

import H1.M_2;
import H1.v_2;

import O.j_2;

import P1.m_2;
import P1.o_2;

import U.q_2;

import U1.l;

import Z3.g_2;

import app.logging.u_2;

import android.content.ClipData;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.work.multiprocess.RemoteListenableDelegatingWorker;
import androidx.work.multiprocess.RemoteWorkManagerClient;
import androidx.work.multiprocess.parcelable.ParcelableInterruptRequest;
import androidx.work.multiprocess.parcelable.ParcelableWorkRequest;

import c0.i_2;

import co.pelnovia.ui.ConnectedActivity;
import co.pelnovia.ui.IntegrityCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.review.ReviewInfo;
import com.belvetec.ang.ui.BaseActivity;
import com.belvetec.ang.ui.LogcatActivity;

import config.AppConstants;

import e6.B_2;
import e6.D_2;

import integrity.IntegrityChecker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import o4.h_2;

import r9.F_2;
import r9.l0_2;

import review.InAppReview;

import x.N_2;

/**
 * Methods that don't switch on kind ignore it, so an instance created for one interface must only
 * be handed out as that interface. A kind that doesn't match the target's real type fails with
 * ClassCastException when the callback runs, not when the instance is built.
 */
public final class CallbackDispatcher implements
      X5.a_2, i_2, o4.a_2, T_2, J.a_2, t.a_2, l, c2.d_2, SearchView.OnCloseListener, o4.c_2, OnFailureListener, j3.b_2 {

  // Selects which of the merged callback bodies this instance runs.
  public final int kind;
  /**
   * Shared by every body and cast anew on each call; nothing here checks it for null before the
   * cast.
   */
  public final Object target;

  /**
   * Kinds 24, 25 and 26 ignore the task and act only on the target; every other kind treats the
   * target as the review helper and reads the task's outcome.
   */
  @Override
  public final void G(h_2 task) {
    switch (kind) {
      case 24:
        B_2.b((Intent) this.target);
        return;
      case 25:
        ((D_2) this.target).b.d(null);
        return;
      case 26:
        ScheduledFuture t = (ScheduledFuture) target;
        (t).cancel(false);
        return;

      default:
        final InAppReview reviewHelper = (InAppReview) this.target;
        // The debug toast shows "result:true" or "result:false" and does not change what happens
        // next.
        if (AppConstants.settings.debug) {
          String msg = "result:" + task.h();
          Toast.makeText(reviewHelper.context, msg, Toast.LENGTH_LONG).show();
        }
        // On success the review info is kept for later use and the owning activity is told a
        // review is ready. On failure it is told not ready, and CommonPrefs.putInt is called with
        // 0 and the counter key.
        if (task.h()) {
          reviewHelper.reviewInfo = (ReviewInfo) task.f();
          BaseActivity.setReviewReady(reviewHelper.owner.activity, true);
        } else {
          BaseActivity.setReviewReady(reviewHelper.owner.activity, false);
          co.bravatra.commonlib.CommonPrefs.putInt(0, "googleReviewCounter");
        }
    }
  }

  /**
   * Argument order is target first, then kind; CrashNativeDelegate builds one with kind 0 for the
   * provider callback below.
   */
  public CallbackDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Runs once the deferred native component is delivered. Storing it in the delegate's
   * AtomicReference is what makes later session and crash-data queries stop falling back to their
   * no-op answers.
   */
  @Override
  public final void a(X5.b_2 provider) {
    CrashNativeDelegate t = (CrashNativeDelegate) this.target;
    // Forces a NullPointerException here if the target is null, before any logging happens.
    t.getClass();
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }

    crashnative.NativeComponent component = (crashnative.NativeComponent) provider.get();
    t.delegate.set(component);
  }

  @Override
  public final Object apply_2(Object value) {
    return (T.e_2) ((T.d_2) this.target).d(value);
  }

  @Override
  public final void b(U_2 reader) {
    // Kind 6 bumps the proxy's counter under its lock before handing the reader on, so the count
    // is already raised while f runs.
    switch (kind) {
      case 6: {
        Z_2 proxy = (Z_2) target;
        synchronized (proxy.a_3) {
          proxy.c++;
        }
        proxy.f(reader);
        return;
      }
      // For any other kind, an image that can still be taken from the reader was not expected, so
      // it is logged and closed at once rather than left holding a buffer. An
      // IllegalStateException from acquiring it is swallowed.
      default: {
        ((m_2) target).getClass();
        try {
          AutoCloseable image = reader.n();
          if (image != null) {
            H.d_2.m();
            g_2.H(
                    "CaptureNode",
                    "Discarding ImageProxy which was inadvertently acquired: "
                            + image);
            try {
              image.close();
            } catch (Exception e) {
              // close() may throw a checked exception; rethrow passes it through without wrapping
              // it.
              throw rethrow(e);
            }
            return;
          }
        } catch (IllegalStateException e) {
          return;
        }
      }
    }
  }

  /**
   * Reads every row of log_event_dropped inside one transaction. Each row is handed to the
   * callback built with the counts map and builder, and the value A returns is the result.
   */
  @Override
  public final Object c() {
    i3.h_2 store = (i3.h_2) target;
    store.getClass();
    int reasonCode = e3.a_2.e;
    o_2 builder = new o_2(15);
    builder.b = null;
    builder.c = new ArrayList();
    builder.d = null;
    builder.e = "";
    HashMap counts = new HashMap();
    SQLiteDatabase database = store.c();
    database.beginTransaction();
    e3.a_2 result;
    try {
      result = (e3.a_2) i3.h_2.A(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new co.bravatra.commonlib.admob.ConsentUpdateCallback(store, counts, builder, 17));
      database.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful was reached; if the
      // query or the row callback throws, the transaction is rolled back and the exception
      // propagates.
      database.endTransaction();
    }

    return result;
  }

  @Override
  public final boolean onClose() {
    return LogcatActivity.onCloseRequested((LogcatActivity) this.target);
  }

  @Override
  public final void onFailure(Exception error) {
    // The same exception object that is logged is also forwarded to the callback, so the caller
    // can inspect the original cause.
    String message = "Failed to retrieve integrity token: " + error.getMessage();
    Log.e(IntegrityChecker.TAG, message);
    ((IntegrityCallback) this.target).onError(error);
  }

  @Override
  public final void f(Object result) {
    ConnectedActivity.onTaskSuccess((ConnectedActivity) this.target, result);
  }

  /**
   * The request's b field is the URL, c the payload batch and d an optional API key. The result
   * holds a status code, a redirect URL or null, and a wait value taken from the response body.
   * For example, a 404 gives (404, null, 0), and a 200 whose body parses to a wait of 5000 gives
   * (200, null, 5000).
   */
  public final x_2 sendRequest(b4.e_2 request) throws IOException {
    Z2.b_2 backend = (Z2.b_2) this.target;
    String tag = E.c_2.t("CctTransportBackend");
    boolean loggable = Log.isLoggable(tag, Log.INFO);
    URL url = (URL) request.b;
    if (loggable) {
      Log.i(tag, String.format("Making request to: %s", url));
    }

    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    // The connect timeout is fixed at 30 seconds, while the read timeout comes from the backend.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(backend.g);
    connection.setDoOutput(true);
    // Redirects are not followed automatically, so 301, 302 and 307 reach the status check below
    // and are returned with their Location.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
    connection.setRequestProperty("Content-Encoding", "gzip");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept-Encoding", "gzip");
    String apiKey = (String) request.d;
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }

    // Nested try blocks close the gzip stream before the raw stream. A failure while closing is
    // attached as suppressed to the exception already in flight instead of replacing it.
    try {
      OutputStream output = connection.getOutputStream();

      try {
        OutputStream outputStream =
                new GZIPOutputStream(output);

        try {
          I2.c_2 i2Encoder = backend.a;
          app.logging.LogRequestBatch payload = (app.logging.LogRequestBatch) request.c;
          BufferedWriter w = new BufferedWriter(new OutputStreamWriter(outputStream));
          S5.d_2 encoderConfig = (S5.d_2) i2Encoder.b;
          S5.e_2 jsonWriter = new S5.e_2(w, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
          jsonWriter.h(payload);
          jsonWriter.j();
          jsonWriter.b.flush();
        } catch (Throwable e) {
          try {
            outputStream.close();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
          throw e;
        }

        // Closing the GZIPOutputStream writes the gzip trailer, so it must happen before the
        // response is read, or the server receives a truncated body.
        outputStream.close();
      } catch (Throwable e) {
        if (output != null) {

          try {
            output.close();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
        }
        throw e;
      }

      if (output != null) {
        output.close();
      }
    } catch (ConnectException e) {
      E.c_2.h("CctTransportBackend", "Couldn't open connection, returning with 500", e);
      return new x_2(500, null, 0L);
    } catch (UnknownHostException e) {
      E.c_2.h("CctTransportBackend", "Couldn't open connection, returning with 500", e);
      return new x_2(500, null, 0L);
    } catch (Q5.b_2 e) {
      E.c_2.h("CctTransportBackend", "Couldn't encode request, returning with 400", e);
      return new x_2(400, null, 0L);
    } catch (IOException e) {
      E.c_2.h("CctTransportBackend", "Couldn't encode request, returning with 400", e);
      return new x_2(400, null, 0L);
    }

    int responseCode = connection.getResponseCode();
    Integer code = responseCode;
    tag = E.c_2.t("CctTransportBackend");
    if (Log.isLoggable(tag, Log.INFO)) {
      Log.i(tag, String.format("Status Code: %d", code));
    }

    E.c_2.g(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
    E.c_2.g(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
    // Only 301, 302 and 307 count as redirects; any other code except 200, such as 303 or 308,
    // returns with no URL and a zero wait.
    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
      String location = connection.getHeaderField("Location");
      return new x_2(responseCode, new URL(location), 0L);
    } else if (responseCode != 200) {
      return new x_2(responseCode, null, 0L);
    } else {
      InputStream input = connection.getInputStream();

      x_2 response;
      try {
        InputStream body;
        // The body is decompressed only when the server labels it gzip; otherwise the raw stream
        // is parsed as-is.
        if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
          body = new GZIPInputStream(input);
        } else {
          body = input;
        }

        try {
          // The a field of the parsed body becomes the result's third value; this 200 path is the
          // only one that can yield a nonzero wait.
          long waitMillis = u_2.a(new BufferedReader(new InputStreamReader(body))).a;
          response = new x_2(responseCode, null, waitMillis);
        } catch (Throwable e) {
          if (body != null) {

            try {
              body.close();
            } catch (Throwable suppressed) {
              e.addSuppressed(suppressed);
            }
          }
          throw e;
        }

        if (body != null) {
          body.close();
        }
      } catch (Throwable e) {
        if (input != null) {

          try {
            input.close();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
        }
        throw e;
      }

      if (input != null) {
        input.close();
      }

      return response;
    }
  }

  @Override
  public final void h(IInterface service, U1.o_2 callback) throws RemoteException {
    // Kind 16 asks a worker in another process to stop. Every other kind enqueues the target work
    // request through the multi-process service.
    Object targetValue = this.target;
    switch (this.kind) {
      case 16:
        U1.c_2 iListenableWorkerImpl = (U1.c_2) service;
        Intrinsics.checkNotNullParameter(iListenableWorkerImpl, "iListenableWorkerImpl");
        RemoteListenableDelegatingWorker remoteListenableDelegatingWorker = (RemoteListenableDelegatingWorker) targetValue;
        String uuid = remoteListenableDelegatingWorker.b.a.toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "workerParameters.id.toString()");
        int stopReason = remoteListenableDelegatingWorker.getStopReason();
        // The interrupt request carries the worker's id string and its stop reason, and is
        // marshalled to bytes before it crosses the binder.
        ParcelableInterruptRequest parcelableInterruptRequest = new ParcelableInterruptRequest(uuid, stopReason);
        byte[] data = v_2.w(parcelableInterruptRequest);
        Intrinsics.checkNotNullExpressionValue(data, "marshall(interruptRequest)");
        U1.a_2 binder = (U1.a_2) iListenableWorkerImpl;
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(U1.c_2.M);
          _data.writeByteArray(data);
          _data.writeStrongInterface(callback);
          // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call returns
          // without waiting for the remote side. The parcel is recycled in finally even if
          // transact throws.
          binder.a.transact(2, _data, (Parcel)null, 1);
        } finally {
          _data.recycle();
        }

        return;
      default:
        U1.e_2 iMultiProcessWorkManagerService =
                (U1.e_2) service;
        String tag = RemoteWorkManagerClient.i;
        E_2 workRequest = (E_2) targetValue;
        ParcelableWorkRequest parcelableWorkRequest = new ParcelableWorkRequest(workRequest);
        byte[] workRequestByte = v_2.w(parcelableWorkRequest);
        iMultiProcessWorkManagerService
                .W2("subscription_updater", workRequestByte, callback);
    }
  }

  public final boolean onCommitContent(g6.c_2 inputContentInfo, int flags, Bundle opts) {
    // On API 25 and above, when bit 1 of flags asks for a read permission grant, permission is
    // requested before anything else. If that request throws, the content is refused with false.
    if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
      try {
        ((C0.g_2) inputContentInfo.b).f();
      } catch (Exception e) {
        Log.w(
                "InputConnectionCompat",
                "Can't insert content from IME; requestPermission() failed",
                e);
        return false;
      }

      Object info = ((C0.g_2) inputContentInfo.b).c();
      Parcelable parcelable = (Parcelable) info;
      // The caller's bundle is copied instead of modified, so adding the content info never leaks
      // into the caller's object; a null bundle becomes a fresh one.
      if (opts == null) {
        opts = new Bundle();
      } else {
        opts = new Bundle(opts);
      }

      opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
    }

    android.content.ClipData clip =
            new ClipData(((C0.g_2) inputContentInfo.b).getDescription(), new ClipData.Item(((C0.g_2) inputContentInfo.b).d()));

    A0.d_2 builder;
    // API 31 and above use one builder and older versions a compat builder; both get the same clip
    // and the source value 2.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new k_2(clip, 2);
    } else {
      A0.e_2 legacyBuilder = new A0.e_2();
      builder = legacyBuilder;
      legacyBuilder.b = clip;
      legacyBuilder.c = 2;
    }

    builder.r(((C0.g_2) inputContentInfo.b).g());
    builder.j(opts);
    A0.g_2 payload = builder.c();

    boolean handled = false;
    // The commit counts as handled only when the receive call on the edit text leaves nothing
    // over, that is, returns null.
    if (d0_2.j((AppCompatEditText) target, payload) == null) {
      handled = true;
    }

    return handled;
  }

  @Override
  public final Object s(h_2 task) throws IOException {

    // Kinds 3, 4, 7 and 8 return from their own cases; any other kind falls through to the
    // token-reading body below.
    switch (kind) {
      case 3: {
        N_2 sender = (N_2) target;
        sender.getClass();
        boolean enqueued;
        // A report that was enqueued has its file deleted. A failed delete is only logged and
        // still returns true, while a failed enqueue returns false.
        if (task.h()) {
          D5.a_2 report = (D5.a_2) task.f();
          e_2 logger = e_2.a;
          logger.c("Crashlytics report successfully enqueued to DataTransport: " + report.b);

          File reportFile = report.c;
          if (reportFile.delete()) {
            logger.c("Deleted report file: " + reportFile.getPath());
          } else {
            logger.g("Crashlytics could not delete report file: " + reportFile.getPath(), null);
          }

          enqueued = true;
        } else {
          Log.w(
                  "FirebaseCrashlytics",
                  "Crashlytics report could not be enqueued to DataTransport",
                  task.e());
          enqueued = false;
        }

        return enqueued;
      }

      case 4: {
        CountDownLatch latch = (CountDownLatch) target;
        // Releases whoever is waiting on the latch; the task's own result is ignored.
        latch.countDown();
        return null;
      }

      case 7: {
        n_2 source = (n_2) target;
        try {
          return (h_2) source.call();
        } catch (Exception e) {
          // Checked exceptions from call() are rethrown unchanged rather than wrapped.
          throw rethrow(e);
        }
      }

      case 8:
        ((Runnable) target).run();
        return c5.b_2.r(null);

      default:
        break;
    }

    N_2 sender = (N_2) target;
    sender.getClass();
    o4.o_2 completedTask = (o4.o_2) task;
    Object result;
    // The task's fields are read under its lock. It must already be complete: a cancelled task
    // throws CancellationException, an IOException failure is rethrown as itself, and any other
    // failure is wrapped in o4.f_2.
    synchronized (completedTask.a) {
      R3.u_2.j("Task is not yet complete", completedTask.c);
      if (completedTask.d) {
        throw new CancellationException("Task is already canceled.");
      }

      if (IOException.class.isInstance(completedTask.f)) {
        throw IOException.class.cast(completedTask.f);
      }

      Exception failure = completedTask.f;
      if (failure != null) {
        throw new o4.f_2(failure);
      }

      result = completedTask.e;
    }

    Bundle bundle = (Bundle) result;
    if (bundle == null) {
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    // registration_id is tried first, then unregistered, and only if both are missing is the error
    // field examined. For example, an error of RST becomes INSTANCE_ID_RESET, an error of TIMEOUT
    // becomes an IOException with message TIMEOUT, and a bundle with none of the three keys is
    // logged and becomes SERVICE_NOT_AVAILABLE.
    String token = bundle.getString("registration_id");
    if (token == null) {
      token = bundle.getString("unregistered");
      if (token == null) {
        String error = bundle.getString("error");
        if ("RST".equals(error)) {
          throw new IOException("INSTANCE_ID_RESET");
        } else if (error != null) {
          throw new IOException(error);
        } else {
          Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
          throw new IOException("SERVICE_NOT_AVAILABLE");
        }
      }
    }

    return token;
  }

  /**
   * Each case hands the completer to its target so the target can finish the future later. The
   * returned string serves only as a description of that future.
   */
  @Override
  public final Object y(c0.h_2 completer) {
    Object value = this.target;
    String description;
    StringBuilder builder;

    switch (kind) {
      case 1: {
        B.g_2 listener = (B.g_2) value;
        listener.c = completer;
        builder = new StringBuilder();
        builder.append("RequestCompleteListener[");
        builder.append(listener);
        builder.append("]");
        description = builder.toString();
        return description;
      }
      case 10: {
        j_2 future = (j_2) value;
        future.p = completer;
        description = "SettableFuture hashCode: " + future.hashCode();
        return description;
      }
      case 11: {
        O.l surfaceOutput = (O.l) value;
        surfaceOutput.r0 = completer;
        return "SurfaceOutputImpl close future complete";
      }
      case 15: {
        q_2 textureView = (q_2) value;
        textureView.k.set(completer);
        builder = new StringBuilder();
        builder.append("textureViewImpl_waitForNextFrame");
        return builder.toString();
      }

      default: {
        // The default case completes the future through a handler registered on the deferred
        // value; it then leaves the switch to return the fixed description below.
        l0_2 deferred = (F_2) value;
        M_2 handler = new M_2(2, completer, deferred);
        deferred.N(true,
                new r9.n_2(handler, 2));
      }
    }

    return "Deferred.asListenableFuture";
  }

  @Override
  public final r5.b_2 apply(Object value) {
    return (r5.b_2) ((I0.M_2) this.target).d(value);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so it never fails at runtime. Declaring a RuntimeException
    // return type lets callers write "throw rethrow(e)", which tells the compiler the path ends
    // there.
    throw (T) thrown;
  }
}
