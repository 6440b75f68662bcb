/*
 * Gives the app's notification button type a constructor that passes the icon, title and
 * PendingIntent straight to NotificationCompat.Action.
 */
package notifications;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/** A notification button: AndroidX NotificationCompat.Action. */
public final class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
