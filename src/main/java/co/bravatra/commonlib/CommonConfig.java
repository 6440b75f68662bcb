package co.bravatra.commonlib;

/** The library's debug and test switches, set by the application at start. */
public class CommonConfig {
    public static boolean debug;
    public static boolean debugMode;
    public static boolean logEnabled;
    public static boolean testMode;
    public static String testDeviceId;
}
