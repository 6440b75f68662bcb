/*
 * Runs DispatchTask once for each integer kind it selects, each time pairing a hand-built target
 * with an argument and checking what the target did. The run helper builds and runs one task, and
 * the shared seen list collects every value the targets pass on. One list comparison therefore
 * checks both which calls happened and in what order. The groups cover delivery to listeners and
 * observers, camera surface and GL processor wiring, work cancellation and job finishing, report
 * uploads, task completion, and returning a scan result to its activity.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.camera.view.PreviewView;
import androidx.core.util.Consumer;
import androidx.fragment.app.H_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.Observer;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.multiprocess.RemoteWorkManagerClient;

import cameraconfig.ObservedResult;
import cameraconfig.ObserverAdapter;
import cameraconfig.PendingSurface;
import cameracore.SurfaceOrder;
import cameracore.SurfaceOutputEvent;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.Pc;
import com.google.firebase.messaging.FirebaseMessaging;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import barcode.MetadataKey;
import barcode.ScanResult;
import capture.ActivityHolder;
import capture.DecodedBarcode;
import capture.FrameData;
import capture.RawFrame;
import glprocess.OutputSurface;
import glprocess.TextureProcessor;
import dualgl.DualTextureProcessor;
import tasks.CompletionSource;
import transportcore.DeliveryContext;
import transportcore.DeliveryRuntime;
import urgency.Urgency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = co.bravatra.commonlib.AppContextProvider.class)
public class DispatchTaskTest {
    /**
     * JUnit creates a new instance for each test method, so seen starts empty in every test.
     */
    private final List<Object> seen = new ArrayList<>();

    private static void run(int kind, Object target, Object argument) {
        new DispatchTask(kind, target, argument).run();
    }

    /**
     * The class is both an ObserverAdapter and an Observer, so it can be registered with
     * observeForever and then handed to kind 6 for removal.
     */
    private static class LiveAdapter extends ObserverAdapter implements Observer<Object> {
        @Override
        public void onChanged(Object value) {
        }
    }

    @Test
    public void deliveryKindsHandTheArgumentToTheTarget() {
        Map<String, Boolean> flags = new HashMap<>();
        run(0, (FlagSink) flags::put, "shown");
        // Kind 0 stores false under the argument as key, through the put method of FlagSink.
        assertEquals(Boolean.FALSE, flags.get("shown"));

        Object value = new com.google.android.gms.internal.measurement.C1_2();
        Object state = new cameracore.StateSnapshot();
        run(1, value, (cameraconfig.ValueObserver) seen::add);
        run(3, state, (cameraconfig.ValueObserver) seen::add);
        // Kind 2 releases the target and then the argument, and with a null argument only the
        // target.
        run(2, (cameracore.ReleasableResource) () -> seen.add("first"), (cameracore.ReleasableResource) () -> seen.add("second"));
        run(2, (cameracore.ReleasableResource) () -> seen.add("alone"), null);
        SurfaceOrder order = new SurfaceOrder();
        run(4, (cameracore.SurfaceRequestHandler) seen::add, order);
        PreviewView view = new PreviewView();
        view.v0 = seen::add;
        previewbind.PreviewBinding binding = new previewbind.PreviewBinding();
        binding.view = view;
        // Kind 21 passes the order to the v0 callback of the preview view held by the binding, so
        // the order shows up twice in seen: once from kind 4 and once here.
        run(21, binding, order);
        Intent intent = new Intent("message");
        run(25, (messaging.IntentHandler) seen::add, intent);
        H_2 host = new H_2();
        backnav.BackDispatcher dispatcher = new backnav.BackDispatcher();
        // Kind 28 records the host as the dispatcher's owner and adds nothing to seen.
        run(28, host, dispatcher);
        assertSame(host, dispatcher.owner);
        assertEquals(Arrays.asList(value, state, "first", "second", "alone", order, order, intent), seen);
        seen.clear();

        // an adapter delivers only while active; a tracker's value goes to every listener
        ObserverAdapter adapter = new ObserverAdapter();
        adapter.observer = seen::add;
        ObservedResult result = new ObservedResult();
        result.value = "open";
        run(7, adapter, result);
        adapter.active.set(false);
        // Once active is cleared, the second delivery is dropped, so open appears only once.
        run(7, adapter, result);
        constrainttrack.ConstraintTracker tracker = new constrainttrack.ConstraintTracker();
        tracker.currentValue = true;
        // Kind 11 hands the tracker's current value to both listeners, which gives the two true
        // entries.
        run(11, Arrays.asList((constraintwatch.ConstraintListener) seen::add, (constraintwatch.ConstraintListener) seen::add), tracker);
        OutputSurface output = new OutputSurface();
        // Kind 14 wraps the output in a SurfaceOutputEvent for the consumer held in the reference,
        // and the lambda unwraps it so that the output itself is recorded.
        run(14, output, new AtomicReference<Consumer<Object>>(event -> seen.add(((SurfaceOutputEvent) event).output)));
        // spans are applied only while the executor runs
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Pc pc = new Pc();
        pc.d = executor;
        pc.b = (highlight.SpanApplier) seen::add;
        List<Object> spans = new ArrayList<>();
        run(17, pc, spans);
        executor.shutdown();
        // After shutdown the second call adds nothing, so spans appears in seen only once.
        run(17, pc, spans);
        assertEquals(Arrays.asList("open", true, true, output, spans), seen);

        G_2<Object> liveData = new G_2<>();
        LiveAdapter live = new LiveAdapter();
        liveData.observeForever(live);
        workdata.OwnerRef owner = new workdata.OwnerRef();
        owner.owner = liveData;
        // Kind 6 removes the observer from the owner's data, which leaves it with no observers.
        run(6, owner, live);
        assertFalse(liveData.hasObservers());
    }

    @Test
    public void surfaceViewReleasesTheSameRequestOnce() {
        surfaceview.SurfaceViewState state = new surfaceview.SurfaceViewState();
        SurfaceOrder current = new SurfaceOrder();
        state.request = current;
        state.pendingSize = new Size(1, 1);
        state.releaseSignal = () -> seen.add("released");
        // A request that is not the current one is ignored. Releasing the current request clears
        // request and pendingSize and signals once, and releasing it again does nothing.
        run(22, state, new SurfaceOrder());
        assertSame(current, state.request);
        run(22, state, current);
        run(22, state, current);
        assertNull(state.request);
        assertNull(state.pendingSize);
        assertEquals(Arrays.asList("released"), seen);
    }

    @Test
    public void processorsProvideInputSurfacesAndRegisterOutputs() {
        TextureProcessor processor = new TextureProcessor();
        // The renderer must report that it is initialized and treat the calling thread as its GL
        // thread. Kind 13 then creates an input surface for the order, sets its cancel listener
        // and counts one input.
        processor.renderer.initialized = new AtomicBoolean(true);
        processor.renderer.glThread = Thread.currentThread();
        SurfaceOrder order = new SurfaceOrder();
        order.resolution = new Size(640, 480);
        run(13, processor, order);
        assertEquals(1, processor.inputCount);
        assertNotNull(order.surface);
        assertNotNull(order.cancelListener);
        processor.renderer.initialized = new AtomicBoolean(false);
        // When the renderer is not initialized, kind 13 throws IllegalStateException instead of
        // creating a surface.
        assertThrows(IllegalStateException.class, () -> run(13, processor, order));

        OutputSurface output = new OutputSurface();
        output.surface = new Surface(new SurfaceTexture(3));
        // Kind 12 maps the output to its surface in the processor's outputs.
        run(12, processor, output);
        assertSame(output.surface, processor.outputs.get(output));

        DualTextureProcessor dual = new DualTextureProcessor();
        dual.renderer.initialized = new AtomicBoolean(true);
        dual.renderer.glThread = Thread.currentThread();
        // Kind 15 fills the primary or the secondary texture depending on the order's primary
        // flag, and both count as inputs, giving 2; kind 16 then registers the output just as kind
        // 12 does.
        order.primary = true;
        run(15, dual, order);
        assertNotNull(dual.primaryTexture);
        assertNull(dual.secondaryTexture);
        order.primary = false;
        run(15, dual, order);
        assertNotNull(dual.secondaryTexture);
        assertEquals(2, dual.inputCount);
        run(16, dual, output);
        assertSame(output.surface, dual.outputs.get(output));
    }

    @Test
    public void terminatedSurfaceCountsDownOrFailsWithItsState() {
        PendingSurface surface = new PendingSurface();
        surface.terminationFuture = CompletableFuture.completedFuture(null);
        PendingSurface.usedCount.set(2);
        // When termination completed normally, kind 5 lowers the shared usedCount by one, from 2
        // to 1.
        run(5, surface, "trace");
        assertEquals(1, PendingSurface.usedCount.get());

        CompletableFuture<Object> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IllegalStateException("gone"));
        surface.terminationFuture = failed;
        surface.useCount = 3;
        // A failed termination instead throws IllegalArgumentException, whose message ends with
        // the surface's closed flag and use count, 3 here.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> run(5, surface, "trace"));
        assertTrue(error.getMessage().endsWith("[closed: false, use_count: 3] terminated with unexpected exception."));
    }

    @Test
    public void workKindsNotifyStopAndCancel() throws Exception {
        workrunner.TaskProcessor processor = new workrunner.TaskProcessor();
        processor.listeners.add((workrunner.CompletionListener) (work, reschedule) -> seen.add(work));
        processor.listeners.add((workrunner.CompletionListener) (work, reschedule) -> seen.add(reschedule));
        workdata.WorkRef ref = new workdata.WorkRef();
        // Kind 8 calls every completion listener with the work and false for reschedule, in the
        // order they were registered.
        run(8, processor, ref);
        assertEquals(Arrays.asList(ref, false), seen);

        workexec.LaunchContext limiter = new workexec.LaunchContext();
        limiter.launcher = new workdata.DualSlot(0, false) {
            @Override
            public void stopWork(workrunner.RunToken token, int reason) {
                seen.add(reason);
            }
        };
        // Kind 9 stops the token's work through the launcher with reason 3, which lands at index 2
        // after the two entries above.
        run(9, limiter, new workrunner.RunToken());
        assertEquals(3, seen.get(2));

        // cancel all: every work not finished (2), failed (3) or cancelled (5)
        WorkDatabase_Impl database = new WorkDatabase_Impl();
        database.a = SQLiteDatabase.create(null);
        database.a.execSQL("CREATE TABLE workspec (id TEXT, state INTEGER)");
        database.a.execSQL("CREATE TABLE Preference (`key` TEXT PRIMARY KEY, long_value INTEGER)");
        for (int state = 0; state < 6; state++) {
            database.a.execSQL("INSERT INTO workspec VALUES (?, ?)", new Object[] {"w" + state, state});
        }
        workrunner.WorkController controller = new workrunner.WorkController();
        // Kind 18 cancels w0, w1 and w4 in table order and stores the cancel time in Preference
        // under last_cancel_all_time_ms, which is checked to fall within the last minute.
        run(18, database, controller);
        assertEquals(Arrays.asList("w0", "w1", "w4"), new ArrayList<>(controller.cancelled));
        Cursor cursor = database.a.rawQuery("SELECT long_value FROM Preference WHERE `key` = 'last_cancel_all_time_ms'", null);
        assertTrue(cursor.moveToFirst());
        assertTrue(System.currentTimeMillis() - cursor.getLong(0) < 60_000);
        cursor.close();
        database.a.close();
        UUID id = UUID.randomUUID();
        // Kind 19 cancels a single work by the text of its UUID.
        run(19, controller, id);
        assertTrue(controller.cancelled.contains(id.toString()));

        // a failed binding cleans the client up
        RemoteWorkManagerClient client = new RemoteWorkManagerClient();
        client.session = "bound";
        run(23, client, (futures.PendingFuture) () -> "ok");
        assertEquals("bound", client.session);
        // Kind 23 keeps the session while the future yields a value, but clears it when get throws
        // ExecutionException.
        run(23, client, (futures.PendingFuture) () -> {
            throw new ExecutionException(new IllegalStateException());
        });
        assertNull(client.session);

        JobInfoSchedulerService service = Robolectric.setupService(UploadJobService.class);
        // Kind 99 takes no argument, and finishes the job without asking for a reschedule.
        run(99, service, null);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    /**
     * A service subclass for setupService; both of its job callbacks return false and play no part
     * in the kind 99 check.
     */
    public static class UploadJobService extends JobInfoSchedulerService {
        @Override
        public boolean onStartJob(JobParameters params) {
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            return false;
        }
    }

    @Test
    public void reportFlushUploadsAtHighestUrgencyAndAlwaysCountsDown() {
        List<Object> uploads = new ArrayList<>();
        // The stub records urgency and attempt on the first call and throws from then on, because
        // uploads already holds two entries, so the second run checks the failure path.
        DeliveryRuntime.getInstance().uploader = new h3.j_2() {
            @Override
            public void upload(DeliveryContext context, int attempt) {
                if (uploads.size() > 1) throw new IllegalStateException("offline");
                uploads.add(context.urgency);
                uploads.add(attempt);
            }
        };
        upload.UploadJob job = new upload.UploadJob();
        job.request = new delivery.DeliveryRequest();
        job.request.context = new DeliveryContext();
        CountDownLatch latch = new CountDownLatch(2);
        run(10, job, latch);
        run(10, job, latch);
        // Kind 10 uploads at Urgency.HIGHEST with attempt 1, and the failing second upload still
        // counts the latch down, so it goes from 2 to 0.
        assertEquals(Arrays.asList(Urgency.HIGHEST, 1), uploads);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void taskKindsCompleteTheirSourceWithResultOrError() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        CompletionSource token = new CompletionSource();
        // Kind 26 completes the source with the messaging token.
        run(26, messaging, token);
        assertEquals(messaging.getToken().getResult(), token.result);

        CompletionSource call = new CompletionSource();
        run(27, (messaging.BackgroundCall) () -> "value", call);
        assertEquals("value", call.result);
        IllegalStateException failure = new IllegalStateException();
        // Kind 27 completes the source with the call's value, or with the exact exception the call
        // throws.
        run(27, (messaging.BackgroundCall) () -> {
            throw failure;
        }, call);
        assertSame(failure, call.error);
    }

    @Test
    public void scanResultGoesBackToTheCallerWithItsImage() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ActivityHolder manager = new ActivityHolder();
        manager.activity = activity;
        manager.storeImage = true;
        holders.Holder holder = new holders.Holder();
        holder.value = manager;
        DecodedBarcode decoded = new DecodedBarcode();
        decoded.frame = new FrameData();
        decoded.frame.raw = new RawFrame();
        decoded.frame.raw.width = 4;
        decoded.frame.raw.height = 4;
        decoded.frame.raw.data = new byte[24];
        decoded.frame.imageFormat = ImageFormat.NV21;
        decoded.frame.rotation = 90;
        decoded.result = new ScanResult();
        decoded.result.text = "vless://u@de.example:443";
        decoded.result.format = "QR_CODE";
        decoded.result.rawBytes = new byte[0];
        Map<MetadataKey, Object> metadata = new EnumMap<>(MetadataKey.class);
        metadata.put(MetadataKey.ORIENTATION, 90);
        metadata.put(MetadataKey.BYTE_SEGMENTS, Arrays.asList(new byte[] {1}, new byte[] {2}));
        decoded.result.metadata = metadata;
        // Kind 20 sends the decoded barcode back to the holder's activity as a RESULT_OK intent
        // and finishes the activity. Because storeImage is set, the frame is written to a file
        // whose path goes into the extras.
        run(20, holder, decoded);

        assertEquals(-1, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("com.google.zxing.client.android.SCAN", data.getAction());
        assertEquals("vless://u@de.example:443", data.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", data.getStringExtra("SCAN_RESULT_FORMAT"));
        // Empty raw bytes produce no bytes extra, and with no error-correction level in the
        // metadata that extra is absent too. Byte segments get indexed keys, so the second segment
        // is under _1.
        assertFalse(data.hasExtra("SCAN_RESULT_BYTES"));
        assertEquals(90, data.getIntExtra("SCAN_RESULT_ORIENTATION", 0));
        assertEquals(2, data.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_1")[0]);
        assertFalse(data.hasExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"));
        assertTrue(new File(data.getStringExtra("SCAN_RESULT_IMAGE_PATH")).isFile());
        assertTrue(activity.isFinishing());
    }
}
