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

    /** Shows debug output such as the review request's result. */
    public static final class settings {
        public static boolean debug = false;
    }
}
