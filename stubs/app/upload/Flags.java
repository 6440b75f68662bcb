// Stands in for the measurement library's flag registry, with default values.
package app.upload;

public final class Flags {
    public static final Flag uploadAllowlist = new Flag("");
    public static final Flag uploadUrl = new Flag("https://upload.invalid/a");
    public static final Flag triggerUriMaxAge = new Flag(86400000L);
    public static final Flag timerDelay = new Flag(3600000L);

    private Flags() {
    }
}
