/*
 * Decides whether an app's event is uploaded, using per-event config, local upload settings and
 * percentage sampling, and builds the upload URL, optionally with a per-app subdomain.
 */
package app.upload;

import android.net.Uri;
import android.text.TextUtils;

public final class SamplingChecker extends ControllerComponent {
    public final boolean isEligible(String eventName, String appId) {
        ConfigStore configStore = this.controller.configStore;
        ControllerRoot.checkInitialized(configStore);
        com.google.android.gms.internal.measurement.G0_2 eventConfig = configStore.getEventConfig(eventName);
        // Without event config or local upload config, the event is never eligible.
        if (eventConfig == null) {
            return false;
        }
        LocalStore store = this.controller.store;
        ControllerRoot.checkInitialized(store);
        UploadConfig uploadConfig = store.getUploadConfig(eventName);
        if (uploadConfig == null) {
            return false;
        }
        // Sampling is skipped when G() holds and the percentage n() is 100, or when the
        // eligibility checker exempts this event and key.
        if (!eventConfig.G() || eventConfig.u().n() != 100) {
            EligibilityChecker eligibility = this.provider.eligibility;
            UploadRoot.checkInitialized(eligibility);
            if (!eligibility.isExempt(eventName, uploadConfig.getKey())) {
                // Sample by the hash of appId against the configured percentage
                if (TextUtils.isEmpty(appId)) {
                    return false;
                }
                // hashCode may be negative, so abs keeps the bucket in 0..99. With n() at 30, a
                // bucket of 17 passes and a bucket of 42 fails.
                if (Math.abs(appId.hashCode() % 100) >= eventConfig.u().n()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isInAllowlist(String appId) {
        // The allowlist flag is a comma-separated list; entries are trimmed and compared ignoring
        // case, and an empty flag admits nobody.
        String it = (String) Flags.uploadAllowlist.get(null);
        if (TextUtils.isEmpty(it)) {
            return false;
        } else {
            for (String trim : it.split(",")) {
                if (appId.equalsIgnoreCase(trim.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final String buildUploadUrl(String appId) {
        ConfigStore configStore = this.controller.configStore;
        ControllerRoot.checkInitialized(configStore);
        String subdomain = configStore.getUploadSubdomain(appId);
        if (TextUtils.isEmpty(subdomain)) {
            return (String) Flags.uploadUrl.get(null);
        }
        Uri parse = Uri.parse((String) Flags.uploadUrl.get(null));
        Uri.Builder buildUpon = parse.buildUpon();
        // The subdomain is prefixed to the configured authority, so subdomain x and authority a.b
        // give x.a.b, with scheme and path unchanged.
        buildUpon.authority(subdomain + "." + parse.getAuthority());
        return buildUpon.build().toString();
    }

    public SamplingChecker(ControllerRoot controller) {
        super(controller);
    }
}
