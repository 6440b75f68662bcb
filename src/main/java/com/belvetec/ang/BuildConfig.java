package com.belvetec.ang;

/** Build constants of the app. */
public final class BuildConfig {
    /** A debug build skips the device-security gate and logs more; this is a release build. */
    public static final boolean DEBUG_VERSION = false;
}
