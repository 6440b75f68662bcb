package app;

/** The app's constants that the REST helper reads: its log tag and the identity it sends. */
public final class AppConstants {
    /** Log tag prefix, also the tag of requests sent without one. */
    public static String defaultTag = "ang_";

    public static final class appInfo {
        /** The version this build reports; the update check compares against the same number. */
        public static int versionCode = 1005354;
        /** Sent as the token until the app adds its own through addParamToHeader. */
        public static String defaultToken = "";
    }
}
