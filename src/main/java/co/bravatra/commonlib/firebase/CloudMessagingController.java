/*
 * Acts on push payloads given as JSON: handleMessage first drops messages aimed at another mobile
 * operator, then branches on "type" to store a remote-config URL, post a system notification, save
 * update info, start the push dialog activity or open a link. Link payloads go through parseLink,
 * which maps them with Gson, and then to openLink, which pins the view intent to the first
 * installed package listed. handleMessage stores its context in a field that openLink reads, so
 * openLink relies on handleMessage having run first on the same instance.
 */
package co.bravatra.commonlib.firebase;

import compat.NotificationChannels;

import config.AppConstants;

import strings.StringConcat;

import co.bravatra.commonlib.AppContextProvider;
import co.bravatra.commonlib.CommonConfig;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import co.bravatra.commonlib.firebase.models.Link;
import co.bravatra.commonlib.firebase.models.Notification;
import co.bravatra.commonlib.firebase.push.PushDialogActivity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import notifications.NotificationAction;
import notifications.NotificationBuilder;

public final class CloudMessagingController {

    public static final String TAG = StringConcat.concat(new StringBuilder(), AppConstants.tagPrefix, "cmc");
    public PackageManager packageManager;
    /**
     * Set by each handleMessage call and read by openLink; it stays null until the first message.
     */
    public Context context;

    public final void handleMessage(Context context, JSONObject payLoad) throws JSONException {
        // Kept in the field because openLink has no context parameter.
        this.context = context;
        if (CommonConfig.debug) Log.i(TAG, "onReceive > onMessageReceived >  " + payLoad.toString());

        // The filter applies only when the operator value is non-empty and has no "all"; for
        // example "mtn,mci" on a network named "irancell" gives brand "mtn", which is listed, so
        // the message goes on.
        if (payLoad.has("operator")) {
            String operator = payLoad.getString("operator").toLowerCase();
            if (CommonConfig.debug) Log.i(TAG, "handleJson: contain operator:" + operator);

            if (!TextUtils.isEmpty(operator) && !operator.contains("all")) {
                TelephonyManager manager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
                // Stays "all" when the telephony service is missing or the network name matches no
                // group, and then the message is let through.
                String brand = "all";
                if (manager != null) {
                    String op = manager.getNetworkOperatorName().toLowerCase();

                    // The checks run in order, so a name that matches several groups takes the
                    // first; a name holding both "tci" and "tel" counts as "mci".
                    if (op.contains("mci") || op.contains("ir_") || op.contains("tci")) {
                        brand = "mci";
                    } else if (op.contains("mtn") || op.contains("irancell")) {
                        brand = "mtn";
                    } else if (op.contains("tel") || op.contains("righ")) {
                        brand = "rightel";
                    }
                }


                if (!brand.equals("all")) {
                    // This is a substring test on the lowercased value, so "mci,rightel" accepts
                    // both brands.
                    if (!operator.contains(brand)) {
                        Log.e(TAG, "handleJson: operator not matched!");
                        return;
                    }
                }
            }
        }

        // Payloads without a type are ignored once the operator check has passed.
        if (!payLoad.has("type")) return;
        String type = payLoad.getString("type");

        switch (type) {
            case "remote_config_api":
                // A missing url is stored as an empty string.
                String url = payLoad.has("url") ? payLoad.getString("url") : "";
                co.bravatra.commonlib.CommonPrefs.setRemoteConfigApiUrl(url);
                break;

            case "not":
                // Gson maps the whole payload, so title, content and url come from its top-level
                // keys.
                Notification notification = new Gson().fromJson(payLoad.toString(), new NotificationToken().getType());

                try {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    Date now = new Date();
                    // The day, hours, minutes and seconds form the id; the 15th at 09:07:30 gives
                    // 15090730, and the largest value, 31235959, fits in an int. Two messages in
                    // the same second share an id, so the later one replaces the earlier.
                    int notificationId = Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.FRENCH).format(now));
                    // A channel is created only on O and later, which are also N or later, so any
                    // channel made here gets importance 4.
                    int importance = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? 4 : 0;//NotificationManager.IMPORTANCE_HIGH or IMPORTANCE_NONE

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannels.prepare();
                        notificationManager.createNotificationChannel(NotificationChannels.createChannel(importance));
                    }

                    NotificationBuilder builder = new NotificationBuilder(context, "channel-id");
                    int icon = AppConstants.Icons.notificationIcon;

                    builder.notification.icon = icon;
                    builder.contentTitle = NotificationBuilder.limitLength(notification.getTitle());
                    builder.contentText =  NotificationBuilder.limitLength(notification.getContent());
                    builder.notification.vibrate = new long[]{100, 250};
                    builder.notification.ledARGB = Color.GREEN;
                    builder.notification.ledOnMS = 500;
                    builder.notification.ledOffMS = 5000;
                    // Clearing and then setting FLAG_SHOW_LIGHTS leaves the old flags with only
                    // that bit forced on.
                    builder.notification.flags = (builder.notification.flags & ~android.app.Notification.FLAG_SHOW_LIGHTS) | android.app.Notification.FLAG_SHOW_LIGHTS;
                    builder.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, true);

                    ArrayList<Intent> intents = new ArrayList<>();
                    Intent intent;

                    // An empty url, which includes an absent key because getUrl turns null into
                    // "", opens the app's launch activity; any other url is opened with a view
                    // intent.
                    if (notification.getUrl().isEmpty()) {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getUrl()));
                    }
                    intents.add(intent);
                    if (intents.isEmpty()) {
                        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                    }

                    Intent[] values = intents.toArray(new Intent[0]);
                    // The first intent is copied with the new-task, clear-task and task-on-home
                    // flags, so a tap starts a fresh task above the home screen.
                    values[0] = new Intent(values[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

                    // Request code 0 with FLAG_UPDATE_CURRENT means a later notification whose
                    // intents are equal updates the existing pending intent instead of making a
                    // new one.
                    PendingIntent intent2 = PendingIntent.getActivities(context, 0, values, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
                    builder.actions.add(new NotificationAction(android.R.drawable.checkbox_on_background, "OK", intent2));
                    notificationManager.notify(notificationId, builder.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "update":
                if (payLoad.has("version")) {
                    // The whole payload is saved as raw JSON, and only when it has a version key.
                    co.bravatra.commonlib.CommonPrefs.putString("setNewVersionInfo", payLoad.toString());
                }
                break;

            case "dialog":
                if (payLoad.has("url")) {
                    try {
                        Uri.Builder builder = new Uri.Builder()
                                .scheme("rating")
                                .authority("call");

                        Intent i = new Intent(AppContextProvider.getContext(), PushDialogActivity.class);
                        // Starting an activity from a context that is not an activity requires
                        // NEW_TASK.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(builder.build());
                        i.putExtra("json", payLoad.toString());
                        AppContextProvider.getContext().startActivity(i);
                        Log.i(TAG, "CloudMessagingController > showDialog :start push dialog activity.");
                    } catch (Exception e) {
                        Log.e(TAG, "CloudMessagingController > showDialog >  error: ", e);
                    }
                } else {
                    Log.e(TAG, "CloudMessagingController > showDialog :return, url is null.");
                }
                break;

            case "instagram":
                Link instagramLink = parseLink(payLoad);
                // The app's package is appended last, so packages listed in the payload are tried
                // before it.
                instagramLink.setPackages(instagramLink.getPackages() + ",com.instagram.android");
                openLink(instagramLink);
                break;

            case "telegram":
                Link telegramLink = parseLink(payLoad);
                // As with Instagram, the Telegram package is tried only after any listed packages.
                telegramLink.setPackages(telegramLink.getPackages() + ",org.telegram.messenger");
                openLink(telegramLink);
                break;

            case "link":
                Link link = parseLink(payLoad);
                openLink(link);
                break;

            default:
                Log.i(TAG, "onReceive: default case:");
                break;
        }
    }

    /**
     * Static and free of context, so it can run before any message; Gson skips JSON keys that Link
     * does not declare.
     */
    public static Link parseLink(JSONObject data) {
        Type type = new LinkToken().getType();
        return new Gson().fromJson(String.valueOf(data), type);
    }

    /**
     * Uses the context from the last handleMessage call, so it needs a message handled first.
     */
    public final void openLink(Link link) {
        if (link.getUrl().isEmpty()) {
            Log.e(TAG, "openLink: url is null ");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()));
        // NEW_TASK lets the start work from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (!link.getPackages().isEmpty()) {
            // A value like "a,b" tries a, then b; if neither is installed, the intent keeps no
            // package and the system may pick any handler.
            String[] packages = link.getPackages().split(",");
            if (packageManager == null) {
                packageManager = context.getPackageManager();
            }

            // use the first listed package that is installed
            for (String p : packages) {
                try {
                    // Throws NameNotFoundException for a package that is not installed, which
                    // moves the loop to the next name.
                    packageManager.getPackageInfo(p, PackageManager.GET_ACTIVITIES);
                    intent.setPackage(p);
                    break;
                } catch (PackageManager.NameNotFoundException ignored) { }
            }
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openLink: ", e);
        }
    }
}
