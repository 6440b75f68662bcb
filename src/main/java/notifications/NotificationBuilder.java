/*
 * Collects notification settings in a plain Notification and public fields. build then copies them
 * onto a NotificationCompat.Builder for the given channel and adds the collected actions in list
 * order. Changes made after build are not in the notification it returned.
 */
package notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * The push notification's builder on AndroidX NotificationCompat.Builder: the fields set are
 * applied on build().
 */
public final class NotificationBuilder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    private final NotificationCompat.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public static CharSequence limitLength(CharSequence text) {
        // Caps text at 5120 characters, so a 6000-character body keeps its first 5120; null and
        // shorter text come back unchanged.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int mask, boolean value) {
        // Sets or clears the mask bits on notification.flags; build reads only FLAG_AUTO_CANCEL
        // from them.
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        for (NotificationAction action : actions) {
            builder.addAction(action);
        }
        return builder.build();
    }
}
