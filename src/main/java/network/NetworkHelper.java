package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import geo.CountryChecker;

/** The app's network helpers. */
public final class NetworkHelper {
    private NetworkHelper() {
    }

    /** Whether the user's network keeps ads out, so the splash connects the VPN before its ad. */
    public static boolean isRestricted(Context context) {
        return CountryChecker.isBlacklisted(context);
    }

    /** True when the active network runs through a VPN. */
    public static boolean isVpnActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
