package app.config;

/** The ad and logging switches the application hands to AppContextProvider.init. */
public final class AdsConfig {
    public boolean testMode;
    public boolean logEnabled;
    public boolean debug;
    public String testDeviceId = "";
}
