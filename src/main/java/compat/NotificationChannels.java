package compat;

import android.app.NotificationChannel;

/** The push notifications' channel ("channel-id"). */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** Nothing to set up before the channel is made. */
    public static void prepare() {
    }

    public static NotificationChannel createChannel(int importance) {
        return new NotificationChannel("channel-id", "Messages", importance);
    }
}
