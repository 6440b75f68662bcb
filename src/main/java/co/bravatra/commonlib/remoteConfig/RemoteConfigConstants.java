/*
 * Holds the log tag that RemoteConfigApplier uses for its messages.
 */
package co.bravatra.commonlib.remoteConfig;

import config.AppConstants;

public final class RemoteConfigConstants {
    public static final String TAG = AppConstants.tagPrefix + "rch";

}
