package app.config;

/** The push settings the application hands to AppContextProvider.init. */
public final class NotificationConfig {
    public boolean debug;
    public int iconRes;
    public int notificationId;
    public String token = "";
}
