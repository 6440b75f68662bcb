package config;

/**
 * The app's build-time switches.
 */
public final class AppConstants {

    /** Runs the consent flow with debug settings (EEA geography, the test device). */
    public static final class consentDebug {
        public static boolean enabled = false;
    }

    public static final class testSettings {
        public static String testDeviceId = "";
        /** Clears stored consent on each start while consentDebug is on. */
        public static boolean resetConsent = false;
        public static boolean testDeviceEnabled = false;
    }

    /** The start of the app's log tags. */
    public static String tagPrefix = "v2rayvpn";

    public static final class Icons {
        /** The push notifications' small icon, given at start. */
        public static int notificationIcon;
    }

    /** Keeps the admob part of a fetched remote config from being applied. */
    public static final class debugSettings {
        public static boolean enabled = false;
    }

    public static final class defaults {
        public static boolean loadSingleNative = false;
    }

    /** Shows debug output such as the review request's result. */
    public static final class settings {
        public static boolean debug = false;
    }
}
