// Stands in for the measurement library's remote config store: event configs and upload subdomains by key.
package app.upload;

import com.google.android.gms.internal.measurement.G0_2;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public final Map<String, G0_2> eventConfigs = new HashMap<>();
    public final Map<String, String> uploadSubdomains = new HashMap<>();

    public G0_2 getEventConfig(String key) {
        return eventConfigs.get(key);
    }

    public String getUploadSubdomain(String key) {
        return uploadSubdomains.get(key);
    }
}
