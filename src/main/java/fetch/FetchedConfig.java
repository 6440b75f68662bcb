/*
 * Wraps a JSONObject of remote-config values and reads typed entries with fallbacks. Only
 * getString checks has() first, while the int and boolean getters rely on opt's default for absent
 * or unconvertible keys.
 */
package fetch;

import org.json.JSONObject;

/** The fetched remote-config values; a missing key gives the default. */
public final class FetchedConfig {
    private final JSONObject values;

    public FetchedConfig(JSONObject values) {
        this.values = values;
    }

    public String getString(String key, String def) {
        return values.has(key) ? values.optString(key, def) : def;
    }

    public int getInt(String key, int def) {
        return values.optInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return values.optBoolean(key, def);
    }
}
