/*
 * Tests CallbackDispatcher, which is built from one target object and an int kind and turns each
 * callback method into behaviour chosen by that target's type and kind. The cases cover review
 * results, screen and integrity callbacks, task completions, token bundles, future completers,
 * images, binder calls, a database read, committed content and a gzip JSON upload. Robolectric
 * supplies the Android framework. The seen list collects side effects from lambdas and fakes, so
 * the tests can assert what happened and in what order.
 */
package app.crashreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import co.bravatra.commonlib.CommonPrefs;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.work.multiprocess.RemoteListenableDelegatingWorker;

import app.logging.BlobData;
import app.logging.ClientInfo;
import app.logging.LogRequestBatch;
import app.logging.NetworkConnectionInfo;
import app.logging.PrivacyContext;
import app.logging.PrivacyMetadata;
import app.logging.Prequest;

import co.bravatra.commonlib.AppContextProvider;
import co.bravatra.commonlib.admob.AdmobController;
import co.pelnovia.ui.ConnectedActivity;
import co.pelnovia.ui.IntegrityCallback;

import com.belvetec.ang.ui.BaseActivity;
import com.belvetec.ang.ui.LogcatActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.sun.net.httpserver.HttpServer;

import config.AppConstants;

import integrity.IntegrityChecker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import o4.o_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextProvider.class)
public class CallbackDispatcherTest {
    /**
     * JUnit creates a new test instance for each method, so every test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Builds an o_2 with c set to true, e holding the result and f the failure; the tests below
     * try d set and c unset separately.
     */
    private static o_2 task(Object result, Exception failure) {
        o_2 task = new o_2();
        task.c = true;
        task.e = result;
        task.f = failure;
        return task;
    }

    /**
     * A successful review task stores its ReviewInfo and marks the owner's current activity
     * reviewReady. A failed task clears reviewReady and resets the stored counter.
     */
    @Test
    public void reviewResultMarksTheScreenReadyOrResetsTheCounter() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).get();
        review.InAppReview review = new review.InAppReview();
        review.context = RuntimeEnvironment.getApplication();
        review.owner = AdmobController.getInstance();
        review.owner.activity = activity;
        ReviewInfo info = new ReviewInfo();
        // Debug is on only around the first call, since the result:true toast is debug output, and
        // is switched off again so later tests start with it off.
        AppConstants.settings.debug = true;
        new CallbackDispatcher(review, 0).G(task(info, null));
        AppConstants.settings.debug = false;
        assertSame(info, review.reviewInfo);
        assertTrue(activity.reviewReady);
        assertEquals("result:true", ShadowToast.getTextOfLatestToast());

        // Storing 4 first lets the assert tell a written 0 apart from a missing key, which would
        // read back as the -1 default.
        CommonPrefs.putInt(4, "googleReviewCounter");
        new CallbackDispatcher(review, 0).G(task(null, new IllegalStateException()));
        assertFalse(activity.reviewReady);
        assertEquals(0, CommonPrefs.getInt(-1, "googleReviewCounter"));
    }

    @Test
    public void screenCallbacksReachTheirActivity() {
        assertFalse(new CallbackDispatcher(new LogcatActivity(), 0).onClose());

        // the integrity request's failure listener, as IntegrityHelper adds it
        Exception error = new IOException("offline");
        // Here the dispatcher acts as a failure listener over an IntegrityCallback: it is expected
        // to pass the same exception on and to log it under IntegrityChecker.TAG with the message
        // appended.
        new Task<>(null, error).addOnFailureListener(new CallbackDispatcher((IntegrityCallback) seen::add, 0));
        // Runs the work queued on the main looper, so the failure callback has fired before seen
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), seen);
        assertEquals("Failed to retrieve integrity token: offline", ShadowLog.getLogsForTag(IntegrityChecker.TAG).get(0).msg);

        ConnectedActivity connected = new ConnectedActivity();
        new CallbackDispatcher(connected, 0).f("reviewed");
        assertEquals("onTaskSuccess: reviewed", ShadowLog.getLogsForTag(connected.getTAG()).get(0).msg);
    }

    /**
     * Kinds 24, 25 and 26 settle their target when the task completes: the intent leaves the
     * wakeful list, bind.b then reports h() as true, and the scheduled future is cancelled.
     */
    @Test
    public void taskCallbacksFinishTheirWork() throws Exception {
        Intent intent = new Intent("wakeful");
        e6.B_2.wakeful.add(intent);
        new CallbackDispatcher(intent, 24).G(task(null, null));
        assertTrue(e6.B_2.wakeful.isEmpty());
        e6.D_2 bind = new e6.D_2();
        new CallbackDispatcher(bind, 25).G(task(null, null));
        assertTrue(bind.b.h());
        // The one-hour delay keeps the future pending, so isCancelled can only be true if the
        // completion cancelled it.
        ScheduledFuture<?> timeout = Executors.newSingleThreadScheduledExecutor().schedule(() -> { }, 1, TimeUnit.HOURS);
        new CallbackDispatcher(timeout, 26).G(task(null, null));
        assertTrue(timeout.isCancelled());

        // a sent report's file is deleted; a failed send reports false
        D5.a_2 report = new D5.a_2();
        report.c = java.io.File.createTempFile("report", ".json");
        assertEquals(Boolean.TRUE, new CallbackDispatcher(new x.N_2(), 3).s(task(report, null)));
        assertFalse(report.c.exists());
        assertEquals(Boolean.FALSE, new CallbackDispatcher(new x.N_2(), 3).s(task(null, new IOException())));

        CountDownLatch latch = new CountDownLatch(1);
        // Kind 4 counts the latch down and returns null, and accepts a null task.
        assertNull(new CallbackDispatcher(latch, 4).s(null));
        assertEquals(0, latch.getCount());
        o_2 next = task("next", null);
        // Kind 7 returns the producer's task as it is, and an IOException thrown by the producer
        // reaches the caller unwrapped.
        assertSame(next, new CallbackDispatcher((D5.n_2) () -> next, 7).s(null));
        assertThrows(IOException.class, () -> new CallbackDispatcher((D5.n_2) () -> {
            throw new IOException();
        }, 7).s(null));
        o_2 done = (o_2) new CallbackDispatcher((Runnable) () -> seen.add("ran"), 8).s(null);
        assertTrue(done.h());
        assertEquals(List.of("ran"), seen);
    }

    private static Object token(Bundle response, Exception failure) throws IOException {
        return new CallbackDispatcher(new x.N_2(), 0).s(task(response, failure));
    }

    private static String tokenError(Bundle response) {
        return assertThrows(IOException.class, () -> token(response, null)).getMessage();
    }

    @Test
    public void tokenResponseGivesTheTokenOrItsError() throws IOException {
        Bundle response = new Bundle();
        response.putString("unregistered", "old");
        response.putString("error", "RST");
        // The error key is present, yet the unregistered value comes back, so a token value is
        // checked before the error; registration_id takes priority over unregistered.
        assertEquals("old", token(response, null));
        response.putString("registration_id", "fresh");
        assertEquals("fresh", token(response, null));
        response.clear();
        // An empty bundle and a null bundle both give SERVICE_NOT_AVAILABLE. The error RST is
        // reported as INSTANCE_ID_RESET, while another error such as QUOTA keeps its own text.
        assertEquals("SERVICE_NOT_AVAILABLE", tokenError(response));
        assertEquals("SERVICE_NOT_AVAILABLE", tokenError(null));
        response.putString("error", "RST");
        assertEquals("INSTANCE_ID_RESET", tokenError(response));
        response.putString("error", "QUOTA");
        assertEquals("QUOTA", tokenError(response));

        // A failure that is already an IOException keeps its message, while an
        // IllegalStateException is expected to surface as o4.f_2.
        assertEquals("late", assertThrows(IOException.class, () -> token(null, new IOException("late"))).getMessage());
        assertThrows(o4.f_2.class, () -> token(null, new IllegalStateException()));
        o_2 canceled = task(null, null);
        // With d set the call throws CancellationException, and an o_2 left with c unset throws
        // IllegalStateException.
        canceled.d = true;
        assertThrows(CancellationException.class, () -> new CallbackDispatcher(new x.N_2(), 0).s(canceled));
        assertThrows(IllegalStateException.class, () -> new CallbackDispatcher(new x.N_2(), 0).s(new o_2()));
    }

    @Test
    public void cameraCallbacksStoreCompletersAndDiscardStrayImages() {
        c0.h_2 completer = new c0.h_2();
        B.g_2 listener = new B.g_2();
        // Only the prefix of the listener kind's description is checked.
        assertTrue(((String) new CallbackDispatcher(listener, 1).y(completer)).startsWith("RequestCompleteListener["));
        O.j_2 settable = new O.j_2();
        new CallbackDispatcher(settable, 10).y(completer);
        O.l output = new O.l();
        new CallbackDispatcher(output, 11).y(completer);
        U.q_2 texture = new U.q_2();
        assertEquals("textureViewImpl_waitForNextFrame", new CallbackDispatcher(texture, 15).y(completer));
        r9.F_2 deferred = new r9.F_2();
        assertEquals("Deferred.asListenableFuture", new CallbackDispatcher(deferred, 0).y(completer));
        // assertSame requires each target to hold the very completer passed in: the texture
        // returns it from k.get(), and the deferred keeps it in its first handler's a.
        assertSame(completer, listener.c);
        assertSame(completer, settable.p);
        assertSame(completer, output.r0);
        assertSame(completer, texture.k.get());
        assertSame(completer, ((H1.M_2) deferred.handlers.get(0).a).b);

        // a counted image goes to the reader; a stray one is closed at once
        E.Z_2 reader = new E.Z_2();
        AutoCloseable image = () -> seen.add("closed");
        // Kind 6 hands the same image object to the reader and raises c from 0 to 1.
        new CallbackDispatcher(reader, 6).b(() -> image);
        assertEquals(1, reader.c);
        assertEquals(List.of(image), reader.images);
        new CallbackDispatcher(new P1.m_2(), 0).b(() -> image);
        // A null image causes no close, so seen holds a single closed entry, from the stray image
        // before.
        new CallbackDispatcher(new P1.m_2(), 0).b(() -> null);
        assertEquals(List.of("closed"), seen);

        c0.k_2 future = new c0.k_2();
        assertSame(future, new CallbackDispatcher((I0.M_2) value -> future, 0).apply("input"));
        T.e_2 mapped = new T.e_2();
        assertSame(mapped, new CallbackDispatcher((T.d_2) value -> mapped, 0).apply_2("input"));
    }

    @Test
    public void workBindersSendTheInterruptAndTheWorkUpdate() throws Exception {
        RemoteListenableDelegatingWorker worker = new RemoteListenableDelegatingWorker();
        worker.b.a = UUID.randomUUID();
        worker.stopReason = 4;
        U1.a_2 remote = new U1.a_2();
        remote.a = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the sender first wrote the U1.c_2.M interface
                // token, so the descriptor is checked as well.
                data.enforceInterface(U1.c_2.M);
                Parcel request = Parcel.obtain();
                // The payload arrives as one byte array holding a marshalled parcel, which is
                // unmarshalled and rewound to 0 before the id string and reason int are read.
                byte[] bytes = data.createByteArray();
                request.unmarshall(bytes, 0, bytes.length);
                request.setDataPosition(0);
                seen.add(code + "/" + flags + "/" + request.readString() + "/" + request.readInt());
                request.recycle();
                return true;
            }
        };
        new CallbackDispatcher(worker, 16).h(remote, () -> null);
        // Expects transaction code 2 and flags 1, which is IBinder.FLAG_ONEWAY, followed by the
        // work id and stop reason 4 in that order.
        assertEquals(List.of("2/1/" + worker.b.a + "/4"), seen);

        U1.o_2 callback = () -> null;
        new CallbackDispatcher(new G1.E_2(), 0).h(new U1.e_2() {
            @Override
            public void W2(String name, byte[] request, U1.o_2 reply) {
                seen.add(name);
                seen.add(reply);
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        }, callback);
        // seen already holds the binder entry at index 0, so the check looks at items 1 and 2: the
        // service name and the same callback object.
        assertEquals(List.of("subscription_updater", callback), seen.subList(1, 3));
    }

    @Test
    public void clientMetricsAreReadInOneTransaction() {
        i3.h_2 store = new i3.h_2();
        store.a = SQLiteDatabase.create(null);
        store.a.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        // The three rows give crash with reason 1 count 3 and reason 4 count 2, and perf with
        // reason 2 count 1; the counts come back as longs, grouped by source and then by reason.
        store.a.execSQL("INSERT INTO log_event_dropped VALUES ('crash', 1, 3), ('perf', 2, 1), ('crash', 4, 2)");
        e3.a_2 metrics = (e3.a_2) new CallbackDispatcher(store, 0).c();
        assertEquals(Map.of("crash", Map.of(1, 3L, 4, 2L), "perf", Map.of(2, 1L)), metrics.dropped);
        // The read must leave no transaction open.
        assertFalse(store.a.inTransaction());
        store.a.close();
    }

    @Test
    public void committedContentGoesToTheEditTextWithACopyOfItsOptions() {
        AppCompatEditText editText = new AppCompatEditText(RuntimeEnvironment.getApplication());
        Uri content = Uri.parse("content://images/1");
        C0.g_2 info = new C0.g_2() {
            @Override public void f() { seen.add("permission"); }
            @Override public Object c() { return content; }
            @Override public ClipDescription getDescription() { return new ClipDescription("image", new String[] {"image/png"}); }
            @Override public Uri d() { return content; }
            @Override public Uri g() { return null; }
        };
        g6.c_2 wrapper = new g6.c_2();
        wrapper.b = info;
        Bundle opts = new Bundle();
        // Flag 1 calls f() on the content info once, and opts stays empty, so the caller's bundle
        // is not written to.
        assertTrue(new CallbackDispatcher(editText, 0).onCommitContent(wrapper, 1, opts));
        assertEquals(List.of("permission"), seen);
        assertTrue(opts.isEmpty());
        // With flag 0 and null options the call still returns true but does not call f() again.
        assertTrue(new CallbackDispatcher(editText, 0).onCommitContent(wrapper, 0, null));
        assertEquals(1, seen.size());
    }

    @Test
    public void uploadPostsGzipJsonAndMapsTheReply() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The request body is ungzipped and recorded together with the API key header, which
            // shows that the client gzips its JSON and sends the key.
            new GZIPInputStream(exchange.getRequestBody()).transferTo(body);
            seen.add(body.toString() + " " + exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            // A zero length makes HttpServer send a chunked reply, so the client has to decode
            // both the chunking and the gzip to read nextRequestWaitMillis 42.
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                out.write("{\"nextRequestWaitMillis\": 42}".getBytes());
            }
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/log");
            // -1 sends the 302 with no body; the client reports the Location URL as b.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        Z2.b_2 backend = new Z2.b_2();
        backend.g = 5000;
        backend.a = new I2.c_2();
        backend.a.b = new S5.d_2();
        b4.e_2 request = new b4.e_2();
        // log records of each encoded type, one nested two deep
        ClientInfo client = new ClientInfo();
        client.androidClientInfo = "device";
        NetworkConnectionInfo network = new NetworkConnectionInfo();
        network.networkType = 1;
        BlobData blob = new BlobData();
        blob.clearBlob = new byte[] {7};
        PrivacyMetadata privacy = new PrivacyMetadata();
        privacy.privacyContext = new PrivacyContext();
        privacy.privacyContext.prequest = new Prequest();
        privacy.privacyContext.prequest.originAssociatedProductId = 9;
        LogRequestBatch batch = new LogRequestBatch();
        batch.logRequests = List.of(client, network, blob, privacy);
        request.c = batch;
        request.d = "key";
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        request.b = new URL(base + "/log");
        G.x_2 ok = new CallbackDispatcher(backend, 0).sendRequest(request);
        // Byte arrays are written as number arrays and unset fields as null, and clientType and
        // productIdOrigin appear although the test never sets them.
        assertEquals(List.of("{\"logRequest\":[{\"clientType\":\"ANDROID_FIREBASE\",\"androidClientInfo\":\"device\"},"
                + "{\"networkType\":1,\"mobileSubtype\":null},{\"clearBlob\":[7],\"encryptedBlob\":null},{\"privacyContext\":"
                + "{\"prequest\":{\"originAssociatedProductId\":9}},\"productIdOrigin\":\"EVENT_OVERRIDE\"}]} key"), seen);
        // The reply maps to a as HTTP status 200 and to c as the wait of 42 from the decoded JSON.
        assertArrayEquals(new long[] {200, 42}, new long[] {ok.a, ok.c});
        request.b = new URL(base + "/moved");
        assertEquals(new URL("http://127.0.0.1/log"), new CallbackDispatcher(backend, 0).sendRequest(request).b);
        server.stop(0);
        // a port nothing listens on refuses the connection
        try (ServerSocket socket = new ServerSocket(0)) {
            request.b = new URL("http://127.0.0.1:" + socket.getLocalPort() + "/log");
        }
        // A refused connection comes back as status 500 instead of an exception.
        assertEquals(500, new CallbackDispatcher(backend, 0).sendRequest(request).a);
    }
}
