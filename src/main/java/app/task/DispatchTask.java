/*
 * Wraps one deferred action as a Runnable: the constructor stores a numeric kind and two untyped
 * operands, and run switches on kind, casts the operands to the types that case needs and performs
 * one action. The actions include camera surface handoff and GL texture setup, observer
 * notification, work-spec queries, an upload that releases a latch, delivery of a barcode scan
 * result, completing task sources and finishing a scheduled job. Instances never change after
 * construction. The caller must pair each kind with operands of exactly the cast types; a mismatch
 * fails with ClassCastException only when run executes. Any kind outside 0 to 28 falls to the
 * default branch.
 */
package app.task;

import cameracore.ReleasableResource;
import cameracore.StateSnapshot;
import cameracore.SurfaceOrder;
import cameracore.SurfaceRequestHandler;

import cameraconfig.ObservedResult;
import cameraconfig.ObserverAdapter;
import cameraconfig.PendingSurface;
import cameraconfig.ValueObserver;

import dbutil.QueryRunner;

import highlight.SpanApplier;

import capture.ActivityHolder;

import android.app.job.JobParameters;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.util.Log;
import android.view.Surface;

import androidx.camera.view.PreviewView;
import androidx.core.util.Consumer;
import androidx.fragment.app.H_2;
import androidx.lifecycle.G_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.multiprocess.RemoteWorkManagerClient;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.Pc;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.X1;
import com.google.firebase.messaging.FirebaseMessaging;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.belvetec.ang.ui.MainActivity;
import com.belvetec.ang.ui.ConnectionTimerTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred actions; {@code kind} selects the action,
 * {@code target} and {@code argument} are its operands.
 */
public final class DispatchTask implements Runnable{
	/**
	 * Selects the branch in run; 0 to 28 have their own cases, and every other value, negatives
	 * included, reaches the default job-finishing branch.
	 */
	public final int kind;
	/**
	 * First operand; its required type depends on kind, for example a List of listeners for 11 or
	 * a WorkDatabase for 18.
	 */
	public final Object target;
	/**
	 * Second operand; it may be null only where the chosen case allows it, as case 2 does for its
	 * second resource.
	 */
	public final Object argument;
	
    /**
     * Performs no checks, so a wrong operand type shows up only later, as a ClassCastException
     * thrown from run.
     */
    public DispatchTask(int kind,Object target,Object argument) {
		this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
		switch (kind) {
			// Clears the flag named by argument by storing Boolean.FALSE for it in the target
			// sink.
			case 0:
				((FlagSink) target).setFlag((String) argument, Boolean.FALSE);
				return;
			case 1: {
				C1_2 measurementValue = (C1_2) target;
				((ValueObserver) argument).onNewValue(measurementValue);
				return;
			}
			// Releases target first and then argument if it is present; a null second resource is
			// skipped, but a null target would throw because it is dereferenced.
			case 2:
				((ReleasableResource) target).release();
				ReleasableResource secondResource = (ReleasableResource) argument;
				if (secondResource != null) {
					secondResource.release();
					return;
				}
				return;
			case 3: {
				StateSnapshot snapshot = (StateSnapshot) target;
				((ValueObserver) argument).onNewValue(snapshot);
				return;
			}
			case 4:
				((SurfaceRequestHandler) target).handleSurfaceRequest((SurfaceOrder) argument);
				return;
			// Blocks until the surface's termination future completes. On success it decrements
			// the shared in-use counter and logs it together with the total.
			case 5: {
				PendingSurface pendingSurface = (PendingSurface) target;
				String stackTrace = (String) argument;
				try {
					pendingSurface.terminationFuture.get();
					pendingSurface.logCounts("Surface terminated", PendingSurface.usedCount.decrementAndGet(), PendingSurface.totalCount.get());
					return;
				} catch (Exception exception) {
					logging.Logs.error("DeferrableSurface", "Unexpected surface termination for " + pendingSurface + "\nStack Trace:\n" + stackTrace);
					synchronized (pendingSurface.lock) {
						throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", pendingSurface, Boolean.valueOf(pendingSurface.closed), Integer.valueOf(pendingSurface.useCount)), exception);
					}
				}
			}
			case 6:
				((G_2) ((workdata.OwnerRef) target).owner).i((ObserverAdapter) argument);
				return;
			// The value is forwarded only while the adapter is still active, so results that
			// arrive after deactivation are dropped.
			case 7: {
				ObserverAdapter adapter = (ObserverAdapter) target;
				if (adapter.active.get()) {
					adapter.observer.onNewValue(((ObservedResult) argument).value);
					return;
				}
				return;
			}
			case 8:
				dispatchCallbacks();
				return;
			// Asks the launcher to stop the work for the given run token, passing the fixed code
			// 3.
			case 9:
				((workdata.DualSlot) ((workexec.LaunchContext) target).launcher).stopWork((workrunner.RunToken) argument, 3);
				return;
			// Copies the request's context with HIGHEST urgency and uploads it. Any Exception from
			// the upload is swallowed, so the latch in argument is counted down whether the upload
			// returns or fails, and a waiting thread is released.
			case 10: {
				upload.UploadJob uploadJob = (upload.UploadJob) target;
				try {
					delivery.DeliveryRequest deliveryRequest = uploadJob.request;
					transportcore.DeliveryContext deliveryContext = ((transportcore.DeliveryContext) deliveryRequest.context).withUrgency(urgency.Urgency.HIGHEST);
					transportcore.DeliveryRuntime.getInstance().uploader.upload(deliveryContext, 1);
				} catch (Exception exception) {
				}
				((CountDownLatch) argument).countDown();
				return;
			}
			// Pushes the tracker's current value to each listener, in list order.
			case 11:
				for (Object listener : (List) target) {
					((constraintwatch.ConstraintListener) listener).onConstraintChanged(((constrainttrack.ConstraintTracker) argument).currentValue);
				}
				return;
			// Obtains an output Surface on the GL executor, registers it with the renderer, and
			// records it in outputs keyed by the output object.
			case 12: {
				glprocess.TextureProcessor processor = (glprocess.TextureProcessor) target;
				glexec.GlThreadExecutor executor = processor.glExecutor;
				glprocess.OutputSurface output = (glprocess.OutputSurface) argument;
				Surface outputSurface = output.obtainSurface(executor, new camerakit.CameraTask(1, processor, output));
				processor.renderer.registerOutput(outputSurface);
				processor.outputs.put(output, outputSurface);
				return;
			}
			// Counts the new input, then checks that the renderer is initialized and that this
			// code runs on its GL thread, before binding a SurfaceTexture to the renderer's
			// texture.
			case 13: {
				glprocess.TextureProcessor processor = (glprocess.TextureProcessor) target;
				processor.inputCount++;
				glprocess.GlRenderer renderer = processor.renderer;
				glcheck.GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
				glcheck.GlChecks.checkThread((Thread) renderer.glThread);
				SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureName);
				SurfaceOrder order = (SurfaceOrder) argument;
				// Sizes the buffer to the requested resolution, so producers write frames at that
				// size.
				surfaceTexture.setDefaultBufferSize(order.resolution.getWidth(), order.resolution.getHeight());
				Surface surface = new Surface(surfaceTexture);
				// The cancel listener, the release callback and the frame listener all run on the
				// processor's GL executor or handler, which keeps texture access on one thread.
				order.addCancelListener(processor.glExecutor, new callbacks.CallbackTask(6, processor, order));
				order.provideSurface(surface, processor.glExecutor, new glprocess.InputReleaseCallback(processor, order, surfaceTexture, surface));
				surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler);
				return;
			}
			// Reads the consumer from the AtomicReference when the task runs, so the consumer set
			// at that moment, not the one set when the task was built, receives the closed-output
			// event.
			case 14: {
				glprocess.OutputSurface closedOutput = (glprocess.OutputSurface) target;
				((Consumer) ((AtomicReference) argument).get()).accept(new cameracore.SurfaceOutputEvent(closedOutput));
				return;
			}
			case 15: {
				dualgl.DualTextureProcessor processor = (dualgl.DualTextureProcessor) target;
				processor.inputCount++;
				SurfaceOrder order = (SurfaceOrder) argument;
				dualgl.DualRenderer renderer = processor.renderer;
				glcheck.GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
				glcheck.GlChecks.checkThread((Thread) renderer.glThread);
				// The request's primary flag picks which of the renderer's two texture names backs
				// the new SurfaceTexture.
				boolean primary = order.primary;
				int textureName = primary ? renderer.primaryTextureName : renderer.secondaryTextureName;
				SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureName);
				surfaceTexture2.setDefaultBufferSize(order.resolution.getWidth(), order.resolution.getHeight());
				Surface surface2 = new Surface(surfaceTexture2);
				dualgl.DualReleaseCallback releaseCallback = new dualgl.DualReleaseCallback(processor, surfaceTexture2, surface2);
				order.provideSurface(surface2, processor.glExecutor, releaseCallback);
				// Only the secondary texture gets a frame-available listener; the primary texture
				// is just stored.
				if (primary) {
					processor.primaryTexture = surfaceTexture2;
					return;
				} else {
					processor.secondaryTexture = surfaceTexture2;
					surfaceTexture2.setOnFrameAvailableListener(processor, processor.glHandler);
					return;
				}
			}
			// Same output registration as case 12, but on the dual-texture processor and with
			// callback kind 2.
			case 16: {
				dualgl.DualTextureProcessor processor = (dualgl.DualTextureProcessor) target;
				glprocess.OutputSurface output = (glprocess.OutputSurface) argument;
				Surface outputSurface = output.obtainSurface(processor.glExecutor, new camerakit.CameraTask(2, processor, output));
				dualgl.DualRenderer renderer = processor.renderer;
				renderer.registerOutput(outputSurface);
				processor.outputs.put(output, outputSurface);
				return;
			}
			case 17: {
				Pc pc = (Pc) target;
				List list = (List) argument;
				// The list is applied only while the executor stored in the target has not been
				// shut down.
				if (!((ExecutorService) pc.d).isShutdown()) {
					((SpanApplier) pc.b).apply(list);
					return;
				}
				return;
			}
			// Reads the ids of work specs whose state is not 2, 3 or 5 and passes each one to the
			// controller. It then stores the current time under last_cancel_all_time_ms.
			case 18: {
				WorkDatabase workDatabase = (WorkDatabase) target;
				workdata.WorkSpecQueries specQueries = workDatabase.v();
				sqlquery.PooledQuery query = sqlquery.PooledQuery.acquire(0, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)");
				WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) specQueries.database;
				workDatabaseImpl.b();
				Cursor cursor = QueryRunner.query(workDatabaseImpl, query, false);
				ArrayList arrayList;
				try {
					// All ids are copied out first, so the cursor is already closed before any
					// controller call runs.
					arrayList = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						arrayList.add(cursor.getString(0));
					}
				} finally {
					cursor.close();
					query.release();
				}
				Iterator it = arrayList.iterator();
				while (it.hasNext()) {
					X1.c((workrunner.WorkController) argument, (String) it.next());
				}
				Long now = Long.valueOf(System.currentTimeMillis());
				workdata.PreferenceEntry entry = new workdata.PreferenceEntry("last_cancel_all_time_ms", now);
				workDatabase.l().insertPreference(entry);
				return;
			}
			// Passes the work's id to the controller as a string.
			case 19: {
				String uuid = ((UUID) argument).toString();
				X1.c((workrunner.WorkController) target, uuid);
				return;
			}
			// Builds the scan result Intent, optionally with a saved image of the frame, sets it
			// as the activity result and closes the holder.
			case 20: {
				ActivityHolder holder = (ActivityHolder) ((holders.Holder) target).value;
				boolean storeImage = holder.storeImage;
				capture.DecodedBarcode decoded = (capture.DecodedBarcode) argument;
				CaptureActivity captureActivity = holder.activity;
				String absolutePath = null;
				// The YUV frame is encoded to JPEG at quality 90 and decoded with inSampleSize 2,
				// so a 1280x720 frame becomes a 640x360 bitmap. It is rotated if needed and
				// written as a quality-100 JPEG to a temp file in the cache directory.
				if (storeImage) {
					capture.FrameData frameData = decoded.frame;
					capture.RawFrame rawFrame = frameData.raw;
					int width = rawFrame.width;
					int height = rawFrame.height;
					Rect rect = new Rect(0, 0, width, height);
					byte[] frameBytes = rawFrame.data;
					int imageFormat = frameData.imageFormat;
					YuvImage yuvImage = new YuvImage(frameBytes, imageFormat, width, height, null);
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
					byte[] byteArray = byteArrayOutputStream.toByteArray();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 2;
					Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
					int rotation = frameData.rotation;
					// A rotation of 0 keeps the decoded bitmap and avoids making a copy.
					if (rotation != 0) {
						Matrix matrix = new Matrix();
						matrix.postRotate(rotation);
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
					}
					try {
						File createTempFile = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
						FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
						fileOutputStream.close();
						absolutePath = createTempFile.getAbsolutePath();
					} catch (IOException exception) {
						Log.w("g", "Unable to create temporary file and store bitmap! " + exception);
					}
				}
				Intent intent = new Intent("com.google.zxing.client.android.SCAN");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				intent.putExtra("SCAN_RESULT", decoded.result.text);
				barcode.ScanResult scanResult = decoded.result;
				intent.putExtra("SCAN_RESULT_FORMAT", scanResult.format.toString());
				byte[] rawBytes = scanResult.rawBytes;
				// Raw bytes are added only when they are present and non-empty.
				if (rawBytes != null && rawBytes.length > 0) {
					intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
				}
				Map map = scanResult.metadata;
				// Byte segments are stored under consecutive keys, _0, _1 and so on, in the order
				// they are iterated.
				int segmentIndex = 0;
				if (map != null) {
					barcode.MetadataKey extensionKey = barcode.MetadataKey.UPC_EAN_EXTENSION;
					if (map.containsKey(extensionKey)) {
						intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(extensionKey).toString());
					}
					Number number = (Number) map.get(barcode.MetadataKey.ORIENTATION);
					if (number != null) {
						intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
					}
					String correctionLevel = (String) map.get(barcode.MetadataKey.ERROR_CORRECTION_LEVEL);
					if (correctionLevel != null) {
						intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", correctionLevel);
					}
					Iterable<byte[]> iterable = (Iterable<byte[]>) map.get(barcode.MetadataKey.BYTE_SEGMENTS);
					if (iterable != null) {
						for (byte[] segment : iterable) {
							intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
							segmentIndex++;
						}
					}
				}
				if (absolutePath != null) {
					intent.putExtra("SCAN_RESULT_IMAGE_PATH", absolutePath);
				}
				// Result code -1 is Activity.RESULT_OK.
				captureActivity.setResult(-1, intent);
				holder.closeAndFinish();
				return;
			}
			case 21:
				((PreviewView) ((previewbind.PreviewBinding) target).view).v0.handleSurfaceRequest((SurfaceOrder) argument);
				return;
			// Clears the stored request only if it is the same instance that finished, so a newer
			// request is kept. Any pending release signal is fired once and then cleared in either
			// case.
			case 22: {
				surfaceview.SurfaceViewState state = (surfaceview.SurfaceViewState) target;
				SurfaceOrder currentRequest = state.request;
				if (currentRequest != null && currentRequest == ((SurfaceOrder) argument)) {
					state.request = null;
					state.pendingSize = null;
				}
				completion.ReleaseSignal releaseSignal = state.releaseSignal;
				if (releaseSignal != null) {
					releaseSignal.fire();
					state.releaseSignal = null;
					return;
				}
				return;
			}
			// Waits on the future and acts only when it fails with ExecutionException or the wait
			// is interrupted.
			case 23: {
				RemoteWorkManagerClient remoteWorkManagerClient = (RemoteWorkManagerClient) target;
				String tag = RemoteWorkManagerClient.i;
				try {
					((futures.PendingFuture) argument).get();
					return;
				} catch (ExecutionException | InterruptedException exception) {
					remoteWorkManagerClient.b();
					return;
				}
			}
			// Shows the time string in the main activity.
			case 24:
				ConnectionTimerTask.showTime((MainActivity) target, (String) argument);
				return;
			case 25:
				((messaging.IntentHandler) target).handle((Intent) argument);
				return;
			// Completes the source with the result of the call on target, or with the exception
			// that call throws.
			case 26: {
				tasks.CompletionSource completionSource = (tasks.CompletionSource) argument;
				holders.Holder sharedHolder = FirebaseMessaging.l;
				FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
				try {
					completionSource.setResult(firebaseMessaging.a());
					return;
				} catch (Exception exception) {
					completionSource.setError(exception);
					return;
				}
			}
			// Completes the source with the background call's result, or with the exception it
			// throws.
			case 27: {
				tasks.CompletionSource completionSource = (tasks.CompletionSource) argument;
				messaging.BackgroundCall backgroundCall = (messaging.BackgroundCall) target;
				try {
					completionSource.setResult(backgroundCall.execute());
					return;
				} catch (Exception exception) {
					completionSource.setError(exception);
					return;
				}
			}
			case 28:
				backnav.HostActivity._access$addObserverForBackInvoker((H_2) target, (backnav.BackDispatcher) argument);
				return;
			// Finishes the job with needsReschedule set to false.
			default: {
				int serviceConstant = JobInfoSchedulerService.a;
				((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
				return;
			}
		}
	}
	
	/**
	 * Notifies each registered completion listener of the work ref, passing false. It holds the
	 * processor lock for the whole loop, so the loop is serialized with other code that takes the
	 * same lock.
	 */
	private final void dispatchCallbacks() {
		workrunner.TaskProcessor processor = (workrunner.TaskProcessor) target;
		workdata.WorkRef workRef = (workdata.WorkRef) argument;
		synchronized (processor.lock) {
			Iterator it = processor.listeners.iterator();
			while (it.hasNext()) {
				((workrunner.CompletionListener) it.next()).onCompleted(workRef, false);
			}
		}
	}
}
