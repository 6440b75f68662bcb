/*
 * Runs up to three device checks in a fixed order: root files, then USB debugging, then emulator
 * traits. Each check runs only when its static flag is set. On the first check that fails, it
 * shows a non-cancelable warning dialog whose OK button leads to the app exiting, and returns
 * false. It returns true when every enabled check passes.
 */
package unnamed;

import lists.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.provider.Settings;

import co.pelnovia.ui.WelcomeActivity;

import com.belvetec.ang.R;

import dialog.AlertDialogBuilder;

import java.io.File;
import java.util.List;

import alert.AlertParams;

import strings.StringContainsUtils;
import strings.StringPrefixUtils;

import app.settings.LazySupplier;

public abstract class DeviceSecurityChecker {

    /**
     * Static booleans start false, so every check is off until one of these is set.
     */
    public static boolean rootCheckEnabled;
    public static boolean adbCheckEnabled;
    public static boolean emulatorCheckEnabled;

    public static boolean checkDeviceSecurity(final WelcomeActivity activity, LazySupplier supplier) {
        if (DeviceSecurityChecker.rootCheckEnabled) {
            // The device counts as rooted if any one of these paths exists; the loop stops at the
            // first match.
            final List<String> paths = ListUtils.listOf(new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"});
            for (final String value : paths) {
                final File file = new File(value);
                if (file.exists()) {
                    final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    final String title = activity.getString(R.string.device_security_warning);
                    final AlertParams params = builder.contents;
                    params.title = title;
                    params.message = activity.getString(R.string.rooted_msg);
                    // Index 1 makes the OK button call WelcomeActivity.exitApp.
                    final ConfirmDialogListener listener = new ConfirmDialogListener(supplier, 1);
                    params.positiveButtonText = "OK";
                    params.positiveButtonListener = listener;
                    params.cancelable = false;
                    builder.show();
                    return false;
                }
            }
        }
        // Breaking out of this block skips the USB debugging warning and goes on to the emulator
        // check.
        adbCheck:
        {
            if (DeviceSecurityChecker.adbCheckEnabled) {
                Integer result = null;
                // Settings.Global.getInt without a default throws when the setting is absent; that
                // case, like any other exception, counts as debugging off.
                try {
                    result = Settings.Global.getInt(activity.getContentResolver(), "adb_enabled");
                } catch (Exception ex) {
                    break adbCheck;
                }
                // Only a stored value of exactly 1 counts as debugging enabled.
                if (result != 1) {
                    break adbCheck;
                }
                final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                final String title = activity.getString(R.string.device_security_warning);
                final AlertParams params = builder.contents;
                params.title = title;
                params.message = activity.getString(R.string.usb_debugging_msg);
                // Kind 0 shows a toast telling the user to turn off USB debugging, then exits the
                // app.
                final ObjectDialogListener listener = new ObjectDialogListener(activity, supplier);
                params.positiveButtonText = "OK";
                params.positiveButtonListener = listener;
                params.cancelable = false;
                builder.show();
                return false;
            }
        }
        if (DeviceSecurityChecker.emulatorCheckEnabled) {
            final String fingerprint = Build.FINGERPRINT;
            Intrinsics.checkNotNullExpressionValue(fingerprint, "FINGERPRINT");
            // Leaving this block without returning means an emulator was detected
            emulatorDetected:
            {
                // Case-sensitive prefix test. The nested tests succeed only if no emulator sign
                // matches; any single match drops out of the block to the warning. Example: a
                // FINGERPRINT starting with "generic" goes straight to the dialog.
                if (!StringPrefixUtils.startsWith(fingerprint, "generic", false)) {
                    if (!StringContainsUtils.contains(fingerprint, "emulator")) {
                        String model = Build.MODEL;
                        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                        if (!StringContainsUtils.contains(model, "Emulator")) {
                            if (!StringContainsUtils.contains(model, "Android SDK built for x86")) {
                                final String manufacturer = Build.MANUFACTURER;
                                Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                                if (StringContainsUtils.contains(manufacturer, "Genymotion")) {
                                    break emulatorDetected;
                                }
                                String brand = Build.BRAND;
                                Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
                                // A generic BRAND alone is not enough; DEVICE must also start with
                                // "generic".
                                if (StringPrefixUtils.startsWith(brand, "generic", false)) {
                                    brand = Build.DEVICE;
                                    Intrinsics.checkNotNullExpressionValue(brand, "DEVICE");
                                    if (StringPrefixUtils.startsWith(brand, "generic", false)) {
                                        break emulatorDetected;
                                    }
                                }
                                // Reached only after every earlier test passed; the device is
                                // accepted unless PRODUCT is exactly "google_sdk".
                                if (!"google_sdk".equals(Build.PRODUCT)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            final String title = activity.getString(R.string.device_security_warning);
            final AlertParams params = builder.contents;
            params.title = title;
            params.message = activity.getString(R.string.emulator_msg);
            // Index 0 makes the OK button call WelcomeActivity.exitApp.
            final ConfirmDialogListener listener = new ConfirmDialogListener(supplier, 0);
            params.positiveButtonText = "OK";
            params.positiveButtonListener = listener;
            params.cancelable = false;
            builder.show();
            return false;
        }
        // Reached when the emulator check is disabled and no earlier check failed.
        return true;
    }
}
