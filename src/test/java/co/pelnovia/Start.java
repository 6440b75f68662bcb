/*
 * A Robolectric run of the whole app, controlled by system properties. start prepares the API
 * server, the preferences, the ad and integrity flags and the SIM country, then calls run once per
 * launch. Each launch ticks every 50 ms: answer plays the user, runServices plays the system, and
 * the next in-app intent replaces the current screen. open and answer pass each new screen or
 * dialog to print, which logs its visible texts from collect and saves a PNG. The answered set and
 * the shots counter are shared across ticks and launches, so nothing is answered twice and image
 * numbers keep rising.
 */
package co.pelnovia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import co.bravatra.commonlib.CommonPrefs;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;
import app.remote.RemoteConfigCoroutine;
import kotlinx.coroutines.GlobalScope;
import app.scope.Launcher;
import app.settings.SettingsStore;
import com.belvetec.ang.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.integrity.IntegrityManager;
import ui.dialog.StylishDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (not a test: surefire runs it only when named, see README): the API server stand-in
 * with its data, the application from the manifest, then the launcher activity, launched
 * start.launches times (2: the privacy screen, then the splash of a later launch). It runs the main
 * looper in step with real time and, for each screen and dialog, prints its name and visible texts
 * and writes target/screens/NN-Name.png. Answers: start.privacy=accept|decline,
 * start.notifications=allow|deny, start.vpn=grant|deny; start.ads=load|fail, start.integrity=pass|fail;
 * start.country (the SIM's), start.port, start.data, start.seconds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File screens = new File("target/screens");
    /**
     * Base time for the seconds printed before each screen name.
     */
    private final long started = System.currentTimeMillis();
    /**
     * Not reset between launches, so screenshots from both launches keep one numbering.
     */
    private int shots;
    /**
     * Compares by identity, so the same dialog, view or request returned again on later ticks is
     * handled only once.
     */
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Keyed by class name, so a repeated start sends its intent to the service already running.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        // Data directory and port come from properties, with ApiServer.DATA and 0 as defaults.
        ApiServer api = new ApiServer(new File(System.getProperty("start.data", ApiServer.DATA.getPath())),
                Integer.getInteger("start.port", 0));
        // The address must be stored before any screen starts, so the app's calls reach this
        // server.
        SettingsStore.getStorage().encode("apiUrl", api.url());
        CommonPrefs.setRemoteConfigApiUrl(api.url() + "/remote-config");
        // Robolectric made the application before the address was stored: its remote-config fetch runs again
        Launcher.launch(GlobalScope.INSTANCE, null, null, new RemoteConfigCoroutine(2, null), 3);
        MobileAds.loadFails = System.getProperty("start.ads", "load").equals("fail");
        IntegrityManager.playServicesUnavailable = System.getProperty("start.integrity", "pass").equals("fail");
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso(System.getProperty("start.country", "ir"));
        System.out.println("API server stand-in: " + api.url());
        screens.mkdirs();
        // Old images are deleted so the folder holds only this run's numbered files.
        for (File old : screens.listFiles()) old.delete();
        try {
            // Each pass builds a new screen from the package's launch intent; two passes by
            // default.
            for (int i = Integer.getInteger("start.launches", 2); i > 0; i--) {
                run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            }
        } finally {
            // Stops the server even when a launch throws.
            api.stop();
        }
    }

    /** One launch: follows the screens it opens until the app leaves the launcher and settles. */
    private void run(Intent intent) throws Exception {
        // Kept so the loop can tell when the app moves past the screen it started on.
        String launcher = intent.getComponent().getClassName();
        ActivityController<? extends Activity> screen = open(intent);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 45);
        // Stays unbounded until the app leaves the launcher, so until then only the seconds limit
        // (45 by default) ends the loop.
        long settled = Long.MAX_VALUE;
        while (System.currentTimeMillis() < Math.min(end, settled)) {
            // Sleeping 50 ms of real time and then advancing the looper 50 ms keeps the looper's
            // clock in step with replies that arrive on real threads.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Activity activity = screen.get();
            answer(activity);
            runServices();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Only this app's own activities are opened; a view intent is just printed.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // a device destroys a finishing screen and stops one left behind
                if (activity.isFinishing()) screen.pause().stop().destroy(); else screen.pause().stop();
                screen = open(next);
                // Each switch to a screen other than the launcher restarts a 3 s settle window.
                // For example, moving to the next screen at 10 s ends the loop at 13 s unless
                // another switch follows.
                if (!next.getComponent().getClassName().equals(launcher)) settled = System.currentTimeMillis() + 3000;
            } else if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                System.out.println("  opens " + next.getData());
            } else if (activity.isFinishing()) {
                System.out.println("  " + activity.getClass().getSimpleName() + " closed");
                break;
            }
        }
        // Tears down the last screen and drains the looper so the next launch starts from no open
        // screens.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A device's part: runs the services the app starts and ends those it stops. */
    private void runServices() throws Exception {
        // Each call returns the next recorded start, so the loop handles every start made since
        // the last tick.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            // Sends the intent to the existing instance, with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
            System.out.println("  service " + intent.getComponent().getShortClassName() + " started");
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            // Removed from the map, so a later start creates a new instance.
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) service.destroy();
            System.out.println("  service " + intent.getComponent().getShortClassName() + " stopped");
        }
    }

    private ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // setup() runs the activity through create, start and resume before its window is printed.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        print(screen.get().getClass().getSimpleName(), screen.get().getWindow().getDecorView());
        return screen;
    }

    /** The user's part: the privacy button, the dialogs' confirm, the permission and VPN requests. */
    private void answer(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and only while it is showing.
        if (dialog != null && dialog.isShowing() && answered.add(dialog)) {
            print(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            // the notification prompt's buttons both go on to the system's request
            if (dialog instanceof StylishDialog
                    && app.getString(R.string.notification_permission_title).equals(((StylishDialog) dialog).titleText)) {
                ((StylishDialog) dialog).confirmButton.performClick();
            }
        }
        View accept = activity.findViewById(R.id.btnAccept);
        // A disabled button is skipped and tried again on a later tick. Declining finishes the
        // screen instead of clicking.
        if (accept != null && accept.isEnabled() && answered.add(accept)) {
            if (System.getProperty("start.privacy", "accept").equals("accept")) {
                accept.performClick();
            } else {
                activity.finish();
            }
        }
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && answered.add(request)) {
            boolean allow = System.getProperty("start.notifications", "allow").equals("allow");
            // Every requested permission gets the same answer.
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            // Granting at the application level as well makes later permission checks agree with
            // the delivered result.
            if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
            System.out.println("  permission " + String.join(",", request.requestedPermissions) + (allow ? ": allowed" : ": denied"));
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        // permission requests are answered above; the other request for a result is the VPN's
        if (forResult != null && forResult.requestCode >= 0
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(forResult.intent.getAction())) {
            boolean grant = System.getProperty("start.vpn", "grant").equals("grant");
            System.out.println("  VPN permission: " + (grant ? "granted" : "denied"));
            // Sends the result to the activity through its normal result callback.
            shadow.receiveResult(forResult.intent, grant ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        }
    }

    private void print(String name, View root) {
        // Elapsed time uses one decimal in a 5-wide field, for example "[ 12.3 s] MainActivity".
        System.out.printf("[%5.1f s] %s%n", (System.currentTimeMillis() - started) / 1000.0, name);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) System.out.println("  | " + text.replace("\n", "\n  | "));
        // A root with width 0 has not been laid out yet, so only its texts are printed.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Pre-incrementing makes the first file 01, giving names like "01-SplashActivity.png".
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println("  -> " + file);
    }

    private static void collect(View view, List<String> texts) {
        // Skips hidden subtrees entirely and collects non-empty texts depth-first, in child order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
