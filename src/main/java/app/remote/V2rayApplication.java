/*
 * Application subclass that sets up the app at startup. In onCreate it builds the ads and
 * notification configs (with a per-device test id in debug builds) and passes them to the base
 * init. It then launches the remote-config coroutine, installs the request helper's config and
 * assigns push-messaging topics by open count and ad-seen count. It also records the open time and
 * adds a "build" header from the debuggable flag. enableFirebase separately turns analytics on and
 * persists crash-report collection as enabled. The constructor publishes the instance through a
 * static read by the companion accessor.
 */
package app.remote;

import android.content.pm.ApplicationInfo;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import app.config.AdsConfig;
import app.config.NotificationConfig;

import app.crash.CrashReporter;

import app.crashlytics.CollectionArbiter;

import app.firebase.ServiceRegistry;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.GlobalScope;
import app.scope.Launcher;

import app.settings.SettingsStore;

import app.signal.TaskSignal;

import app.tasks.TopicTask;

import kotlin.text.Charsets;

import app.volley.RequestHandler;

import co.bravatra.commonlib.AppContextProvider;
import co.bravatra.commonlib.CommonConfig;
import co.bravatra.commonlib.admob.AdmobController;
import co.bravatra.commonlib.volley.VolleyHelper;

import config.VolleyConfig;

import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belvetec.ang.BuildConfig;
import com.belvetec.ang.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Locale;

public abstract class V2rayApplication extends AppContextProvider {
    private static V2rayApplication instance = null;
    public static final AppCompanion Companion = new AppCompanion();

    public V2rayApplication() {
        // Each construction overwrites the static, so the accessor returns the latest instance, or
        // null before the first one.
        instance = this;
    }

    public static final V2rayApplication access$getInstance$cp() {
        return instance;
    }

    /**
     * Initializes the service registry with this context first, because the crash reporter is
     * looked up from it below.
     */
    public final void enableFirebase() {
        ServiceRegistry.initialize(this);
        FirebaseAnalytics firebaseAnalyticsInst = FirebaseAnalytics.getInstance(this);
        Boolean boolValueOf = true;
        l0_2 measurement = firebaseAnalyticsInst.a;
        measurement.getClass();
        measurement.b(new W_2(measurement, boolValueOf, 1));
        CrashReporter crashReporter = (CrashReporter) ServiceRegistry.getInstance().get(CrashReporter.class);
        // A missing crash reporter throws here, after analytics was already switched but before
        // collection is persisted.
        if (crashReporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        CollectionArbiter arbiter = crashReporter.core.arbiter;
        // The outer lock guards the override and the preference write; the inner lock guards the
        // completion signal and its flag.
        synchronized (arbiter) {
            // Clearing the manifest default lets the explicit true override win. The preference
            // write keeps that choice across restarts.
            arbiter.manifestDefault = false;
            arbiter.enabledOverride = boolValueOf;
            SharedPreferences.Editor editorEdit = ((SharedPreferences) arbiter.preferences).edit();
            editorEdit.putBoolean("firebase_crashlytics_collection_enabled", boolValueOf.booleanValue());
            editorEdit.apply();
            synchronized (arbiter.lock) {
                // Keeps signaled in step with the collection state. The pending signal completes
                // once when collection is enabled, and is replaced by a fresh uncompleted one if
                // collection is off after it had been signaled.
                if (arbiter.isCollectionEnabled()) {
                    if (!arbiter.signaled) {
                        ((TaskSignal) arbiter.completion).complete(null);
                        arbiter.signaled = true;
                    }
                } else if (arbiter.signaled) {
                    arbiter.completion = new TaskSignal();
                    arbiter.signaled = false;
                }
            }
        }
        ServiceRegistry.getInstance().refresh();
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes, two digits per byte, so the result always
     * has 32 characters. It returns an empty string if MD5 is unavailable.
     */
    public final String md5(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(messageDigest, "getInstance(...)");
            byte[] bytes = s.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            StringBuffer stringBuffer = new StringBuffer();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                // Masking maps negative bytes into 0..255. For example, -1 prints as "ff" and not
                // "ffffffff", and 10 prints as "a", which the loop pads to "0a".
                String hex = Integer.toHexString(digest[i] & 255);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                stringBuffer.append(hex);
            }
            String string = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            return string;
        } catch (NoSuchAlgorithmException e) {
            Log.e("v2rayvpn", "md5: ", e);
            return "";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        boolean debugVersion = BuildConfig.DEBUG_VERSION;
        String testDeviceId = "333422B3F7088CEC57E7E9C24342C760";
        // In debug builds the test id becomes the uppercased MD5 of the device's Android ID. Any
        // failure, including a null ID rejected by the check, keeps the built-in default.
        if (debugVersion) {
            try {
                String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
                Intrinsics.checkNotNullExpressionValue(androidId, "getString(...)");
                String androidIdMd5 = md5(androidId);
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String deviceHash = androidIdMd5.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(deviceHash, "toUpperCase(...)");
                testDeviceId = deviceHash;
                Log.i("v2rayvpn", "onCreate: s:".concat(deviceHash));
            } catch (Exception e) {
                Log.e("v2rayvpn", "applicationloader >  onCreate: ", e);
            }
        }
        AdsConfig logCommonConfig = new AdsConfig();
        logCommonConfig.testMode = true;
        logCommonConfig.logEnabled = true;
        Boolean debug = BuildConfig.DEBUG_VERSION;
        logCommonConfig.debug = debug;
        logCommonConfig.testDeviceId = testDeviceId;
        // These later assignments replace the true values set just above, so init receives
        // testMode and logEnabled as false.
        logCommonConfig.testMode = false;
        logCommonConfig.logEnabled = false;
        NotificationConfig config = new NotificationConfig();
        config.debug = debug;
        config.iconRes = R.drawable.ic_stat_name;
        config.notificationId = 1005354;
        String token = SettingsStore.getStorage().decodeString("token", "");
        // A null stored token becomes an empty string.
        config.token = token == null ? "" : token;
        super.init(config, logCommonConfig);
        // Launches the remote-config coroutine on the global scope, so it is not tied to any
        // component's lifecycle.
        Launcher.launch(GlobalScope.INSTANCE, null, null, new RemoteConfigCoroutine(2, null), 3);
        VolleyConfig volleyConfig = new VolleyConfig();
        volleyConfig.baseUrl = "";
        volleyConfig.enabled = true;
        volleyConfig.handler = new RequestHandler(24);
        VolleyHelper.setVolleyConfig(volleyConfig);
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("all");
            // The counter is raised before it is tested, so the first launch reads 1. Below 10
            // selects "new". From 10 to 39 queues a TopicTask on "new" and selects "middle". At 40
            // or above it queues one on "middle" and selects "loyal". For example, the tenth
            // launch reads 10 and lands in the "middle" branch.
            int openedCount = SettingsStore.getStorage().decodeInt("appOpenedCounter", 0);
            SettingsStore.getStorage().encode("appOpenedCounter", openedCount + 1);
            if (SettingsStore.getStorage().decodeInt("appOpenedCounter", 0) < 10) {
                FirebaseMessaging.getInstance().subscribeToTopic("new");
            } else if (SettingsStore.getStorage().decodeInt("appOpenedCounter", 0) < 40) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.getClass();
                messaging.h.l(new TopicTask("new", 1));
                FirebaseMessaging.getInstance().subscribeToTopic("middle");
            } else {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.getClass();
                messaging.h.l(new TopicTask("middle", 1));
                FirebaseMessaging.getInstance().subscribeToTopic("loyal");
            }
            AdmobController.getInstance().getClass();
            // A positive stored ad-seen count queues a TopicTask on "adnotseen" and subscribes to
            // "adseen". Zero subscribes to "adnotseen".
            if (co.bravatra.commonlib.CommonPrefs.getInt(0, "admobSeen") > 0) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.getClass();
                messaging.h.l(new TopicTask("adnotseen", 1));
                FirebaseMessaging.getInstance().subscribeToTopic("adseen");
            } else {
                FirebaseMessaging.getInstance().subscribeToTopic("adnotseen");
            }
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            SettingsStore.getStorage().encode("appOpenedTime", timeInMillis);
            if (CommonConfig.debugMode) {
                FirebaseMessaging.getInstance().subscribeToTopic("debug");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads the debuggable flag from the installed application info, not from the build
        // constant, and adds it as the "build" header param of the shared request helper.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        VolleyHelper.getInstance().addParamToHeader("build", String.valueOf(debuggable));
        Log.d("v2rayvpnal", "onCreate: build type is:" + debuggable);
    }
}
