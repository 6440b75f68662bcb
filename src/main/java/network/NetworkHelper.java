package network;

import android.content.Context;

import geo.CountryChecker;

/** Tells whether the user's network keeps ads out, so the splash connects the VPN before its ad. */
public final class NetworkHelper {
    private NetworkHelper() {
    }

    public static boolean isRestricted(Context context) {
        return CountryChecker.isBlacklisted(context);
    }
}
